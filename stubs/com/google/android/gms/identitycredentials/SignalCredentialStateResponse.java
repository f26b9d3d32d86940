package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.SignalCredentialStateResponseCreator;

/** Stand-in for Play services' SignalCredentialStateResponse: no fields, as SignalCredentialStateResponseCreator writes none. */
public final class SignalCredentialStateResponse implements SafeParcelable {

    public static final Parcelable.Creator<SignalCredentialStateResponse> CREATOR = new SignalCredentialStateResponseCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SignalCredentialStateResponseCreator.writeToParcel(this, out, flags);
    }
}
