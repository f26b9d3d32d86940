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
    private final Bundle bundle;

    public ExportCredentialsToDeviceSetupRequest(Uri uri, Bundle bundle) {
        this.uri = uri;
        this.bundle = bundle;
    }

    public Uri Z() {
        return uri;
    }

    public Bundle M() {
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ExportCredentialsToDeviceSetupRequestCreator.writeToParcel(this, out, flags);
    }
}
