package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.GetCredentialTransferCapabilitiesRequestCreator;

/** Stand-in for Play services' GetCredentialTransferCapabilitiesRequest: the fields GetCredentialTransferCapabilitiesRequestCreator writes and reads. */
public final class GetCredentialTransferCapabilitiesRequest implements SafeParcelable {

    public static final Parcelable.Creator<GetCredentialTransferCapabilitiesRequest> CREATOR = new GetCredentialTransferCapabilitiesRequestCreator();

    private final Bundle data;

    public GetCredentialTransferCapabilitiesRequest(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GetCredentialTransferCapabilitiesRequestCreator.writeToParcel(this, out, flags);
    }
}
