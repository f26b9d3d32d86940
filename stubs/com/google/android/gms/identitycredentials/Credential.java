package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CredentialCreator;

/** Stand-in for Play services' Credential: the fields CredentialCreator writes and reads. */
public final class Credential implements SafeParcelable {

    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();

    private final String str;
    private final Bundle bundle;

    public Credential(String str, Bundle bundle) {
        this.str = str;
        this.bundle = bundle;
    }

    public String Z() {
        return str;
    }

    public Bundle M() {
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialCreator.writeToParcel(this, out, flags);
    }
}
