package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ClearCreationOptionsResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCreationOptionsResponse extends EmptySafeParcelable {

    public static final Creator<ClearCreationOptionsResponse> CREATOR = creator(ClearCreationOptionsResponse::new, ClearCreationOptionsResponse[]::new);
}
