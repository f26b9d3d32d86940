package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CredentialTransferCapabilitiesCreator;

/** Stand-in for Play services' CredentialTransferCapabilities: the fields CredentialTransferCapabilitiesCreator writes and reads. */
public final class CredentialTransferCapabilities implements SafeParcelable {

    public static final Parcelable.Creator<CredentialTransferCapabilities> CREATOR = new CredentialTransferCapabilitiesCreator();

    private final Bundle data;

    public CredentialTransferCapabilities(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialTransferCapabilitiesCreator.writeToParcel(this, out, flags);
    }
}
