package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ImportCredentialsRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ImportCredentialsRequest extends EmptySafeParcelable {

    public static final Creator<ImportCredentialsRequest> CREATOR = creator(ImportCredentialsRequest::new, ImportCredentialsRequest[]::new);
}
