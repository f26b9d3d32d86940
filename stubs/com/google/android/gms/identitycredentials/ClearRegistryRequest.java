package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ClearRegistryRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearRegistryRequest extends EmptySafeParcelable {

    public static final Creator<ClearRegistryRequest> CREATOR = creator(ClearRegistryRequest::new, ClearRegistryRequest[]::new);
}
