package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CredentialOptionCreator;

/** Stand-in for Play services' CredentialOption: the fields CredentialOptionCreator writes and reads. */
public final class CredentialOption implements SafeParcelable {

    public static final Parcelable.Creator<CredentialOption> CREATOR = new CredentialOptionCreator();

    private final String str;
    private final Bundle bundle;
    private final Bundle bundle2;
    private final String str2;
    private final String str3;
    private final String str4;

    public CredentialOption(String str, Bundle bundle, Bundle bundle2, String str2, String str3, String str4) {
        this.str = str;
        this.bundle = bundle;
        this.bundle2 = bundle2;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
    }

    public String J0() {
        return str;
    }

    public Bundle Z() {
        return bundle;
    }

    public Bundle M() {
        return bundle2;
    }

    public String z0() {
        return str2;
    }

    public String C0() {
        return str3;
    }

    public String a0() {
        return str4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialOptionCreator.writeToParcel(this, out, flags);
    }
}
