package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.SignalCredentialStateRequestCreator;

/** Stand-in for Play services' SignalCredentialStateRequest: the fields SignalCredentialStateRequestCreator writes and reads. */
public final class SignalCredentialStateRequest implements SafeParcelable {

    public static final Parcelable.Creator<SignalCredentialStateRequest> CREATOR = new SignalCredentialStateRequestCreator();

    private final String type;
    private final String origin;
    private final Bundle requestData;

    public SignalCredentialStateRequest(String type, String origin, Bundle requestData) {
        this.type = type;
        this.origin = origin;
        this.requestData = requestData;
    }

    public String getType() {
        return type;
    }

    public String getOrigin() {
        return origin;
    }

    public Bundle getRequestData() {
        return requestData;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SignalCredentialStateRequestCreator.writeToParcel(this, out, flags);
    }
}
