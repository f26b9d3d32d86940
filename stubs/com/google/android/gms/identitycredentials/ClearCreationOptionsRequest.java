package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ClearCreationOptionsRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCreationOptionsRequest extends EmptySafeParcelable {

    public static final Creator<ClearCreationOptionsRequest> CREATOR = creator(ClearCreationOptionsRequest::new, ClearCreationOptionsRequest[]::new);
}
