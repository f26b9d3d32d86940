package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.SignalCredentialStateRequestCreator;

/** Stand-in for Play services' SignalCredentialStateRequest: the fields SignalCredentialStateRequestCreator writes and reads. */
public final class SignalCredentialStateRequest implements SafeParcelable {

    public static final Parcelable.Creator<SignalCredentialStateRequest> CREATOR = new SignalCredentialStateRequestCreator();

    private final String str;
    private final String str2;
    private final Bundle bundle;

    public SignalCredentialStateRequest(String str, String str2, Bundle bundle) {
        this.str = str;
        this.str2 = str2;
        this.bundle = bundle;
    }

    public String a0() {
        return str;
    }

    public String M() {
        return str2;
    }

    public Bundle Z() {
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SignalCredentialStateRequestCreator.writeToParcel(this, out, flags);
    }
}
