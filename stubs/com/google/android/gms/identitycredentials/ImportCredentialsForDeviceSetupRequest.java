package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ImportCredentialsForDeviceSetupRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ImportCredentialsForDeviceSetupRequest implements SafeParcelable {

    public static final Parcelable.Creator<ImportCredentialsForDeviceSetupRequest> CREATOR = new Parcelable.Creator<ImportCredentialsForDeviceSetupRequest>() {
        @Override
        public ImportCredentialsForDeviceSetupRequest createFromParcel(Parcel in) {
            return new ImportCredentialsForDeviceSetupRequest();
        }

        @Override
        public ImportCredentialsForDeviceSetupRequest[] newArray(int size) {
            return new ImportCredentialsForDeviceSetupRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
