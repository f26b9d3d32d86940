package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CreateCredentialRequestCreator;

/** Stand-in for Play services' CreateCredentialRequest: the fields CreateCredentialRequestCreator writes and reads. */
public final class CreateCredentialRequest implements SafeParcelable {

    public static final Parcelable.Creator<CreateCredentialRequest> CREATOR = new CreateCredentialRequestCreator();

    private final String str;
    private final Bundle bundle;
    private final Bundle bundle2;
    private final String str2;
    private final String str3;
    private final ResultReceiver resultReceiver;

    public CreateCredentialRequest(String str, Bundle bundle, Bundle bundle2, String str2, String str3, ResultReceiver resultReceiver) {
        this.str = str;
        this.bundle = bundle;
        this.bundle2 = bundle2;
        this.str2 = str2;
        this.str3 = str3;
        this.resultReceiver = resultReceiver;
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

    public String a0() {
        return str2;
    }

    public String z0() {
        return str3;
    }

    public ResultReceiver C0() {
        return resultReceiver;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CreateCredentialRequestCreator.writeToParcel(this, out, flags);
    }
}
