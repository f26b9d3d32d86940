package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ImportCredentialsForDeviceSetupResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ImportCredentialsForDeviceSetupResponse implements SafeParcelable {

    public static final Parcelable.Creator<ImportCredentialsForDeviceSetupResponse> CREATOR = new Parcelable.Creator<ImportCredentialsForDeviceSetupResponse>() {
        @Override
        public ImportCredentialsForDeviceSetupResponse createFromParcel(Parcel in) {
            return new ImportCredentialsForDeviceSetupResponse();
        }

        @Override
        public ImportCredentialsForDeviceSetupResponse[] newArray(int size) {
            return new ImportCredentialsForDeviceSetupResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
