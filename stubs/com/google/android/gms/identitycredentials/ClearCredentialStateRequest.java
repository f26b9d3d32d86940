package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ClearCredentialStateRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCredentialStateRequest extends EmptySafeParcelable {

    public static final Creator<ClearCredentialStateRequest> CREATOR = creator(ClearCredentialStateRequest::new, ClearCredentialStateRequest[]::new);
}
