package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.ExportCredentialsToDeviceSetupResponseCreator;

/** Stand-in for Play services' ExportCredentialsToDeviceSetupResponse: the fields ExportCredentialsToDeviceSetupResponseCreator writes and reads. */
public final class ExportCredentialsToDeviceSetupResponse implements SafeParcelable {

    public static final Parcelable.Creator<ExportCredentialsToDeviceSetupResponse> CREATOR = new ExportCredentialsToDeviceSetupResponseCreator();

    private final Bundle data;

    public ExportCredentialsToDeviceSetupResponse(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ExportCredentialsToDeviceSetupResponseCreator.writeToParcel(this, out, flags);
    }
}
