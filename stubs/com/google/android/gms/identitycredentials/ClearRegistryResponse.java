package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ClearRegistryResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearRegistryResponse extends EmptySafeParcelable {

    public static final Creator<ClearRegistryResponse> CREATOR = creator(ClearRegistryResponse::new, ClearRegistryResponse[]::new);
}
