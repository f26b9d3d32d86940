package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ClearCredentialStateResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCredentialStateResponse extends EmptySafeParcelable {

    public static final Creator<ClearCredentialStateResponse> CREATOR = creator(ClearCredentialStateResponse::new, ClearCredentialStateResponse[]::new);
}
