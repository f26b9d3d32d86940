package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' PendingGetCredentialHandle: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class PendingGetCredentialHandle extends EmptySafeParcelable {

    public static final Creator<PendingGetCredentialHandle> CREATOR = creator(PendingGetCredentialHandle::new, PendingGetCredentialHandle[]::new);
}
