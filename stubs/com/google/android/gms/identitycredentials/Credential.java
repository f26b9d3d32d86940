package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CredentialCreator;

/** Stand-in for Play services' Credential: the fields CredentialCreator writes and reads. */
public final class Credential implements SafeParcelable {

    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();

    private final String type;
    private final Bundle data;

    public Credential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialCreator.writeToParcel(this, out, flags);
    }
}
