package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' RegisterCreationOptionsResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class RegisterCreationOptionsResponse extends EmptySafeParcelable {

    public static final Creator<RegisterCreationOptionsResponse> CREATOR = creator(RegisterCreationOptionsResponse::new, RegisterCreationOptionsResponse[]::new);
}
