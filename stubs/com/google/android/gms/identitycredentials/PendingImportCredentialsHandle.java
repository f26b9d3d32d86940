package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' PendingImportCredentialsHandle: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class PendingImportCredentialsHandle extends EmptySafeParcelable {

    public static final Creator<PendingImportCredentialsHandle> CREATOR = creator(PendingImportCredentialsHandle::new, PendingImportCredentialsHandle[]::new);
}
