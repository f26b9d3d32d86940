package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ImportCredentialsForDeviceSetupResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ImportCredentialsForDeviceSetupResponse extends EmptySafeParcelable {

    public static final Creator<ImportCredentialsForDeviceSetupResponse> CREATOR = creator(ImportCredentialsForDeviceSetupResponse::new, ImportCredentialsForDeviceSetupResponse[]::new);
}
