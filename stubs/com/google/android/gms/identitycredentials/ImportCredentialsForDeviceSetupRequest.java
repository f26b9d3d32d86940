package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ImportCredentialsForDeviceSetupRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ImportCredentialsForDeviceSetupRequest extends EmptySafeParcelable {

    public static final Creator<ImportCredentialsForDeviceSetupRequest> CREATOR = creator(ImportCredentialsForDeviceSetupRequest::new, ImportCredentialsForDeviceSetupRequest[]::new);
}
