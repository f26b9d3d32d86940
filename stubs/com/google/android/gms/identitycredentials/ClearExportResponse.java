package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ClearExportResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearExportResponse extends EmptySafeParcelable {

    public static final Creator<ClearExportResponse> CREATOR = creator(ClearExportResponse::new, ClearExportResponse[]::new);
}
