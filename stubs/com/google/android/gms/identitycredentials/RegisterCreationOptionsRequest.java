package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' RegisterCreationOptionsRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class RegisterCreationOptionsRequest extends EmptySafeParcelable {

    public static final Creator<RegisterCreationOptionsRequest> CREATOR = creator(RegisterCreationOptionsRequest::new, RegisterCreationOptionsRequest[]::new);
}
