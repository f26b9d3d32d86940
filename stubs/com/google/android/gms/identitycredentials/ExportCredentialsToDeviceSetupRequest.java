package com.google.android.gms.identitycredentials;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.ExportCredentialsToDeviceSetupRequestCreator;

/** Stand-in for Play services' ExportCredentialsToDeviceSetupRequest: the fields ExportCredentialsToDeviceSetupRequestCreator writes and reads. */
public final class ExportCredentialsToDeviceSetupRequest implements SafeParcelable {

    public static final Parcelable.Creator<ExportCredentialsToDeviceSetupRequest> CREATOR = new ExportCredentialsToDeviceSetupRequestCreator();

    private final Uri uri;
    private final Bundle data;

    public ExportCredentialsToDeviceSetupRequest(Uri uri, Bundle data) {
        this.uri = uri;
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ExportCredentialsToDeviceSetupRequestCreator.writeToParcel(this, out, flags);
    }
}
