package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import credential.parcel.GetCredentialRequestCreator;

/** Stand-in for Play services' GetCredentialRequest: the fields GetCredentialRequestCreator writes and reads. */
public final class GetCredentialRequest implements SafeParcelable {

    public static final Parcelable.Creator<GetCredentialRequest> CREATOR = new GetCredentialRequestCreator();

    private final List<CredentialOption> list;
    private final Bundle bundle;
    private final String str;
    private final ResultReceiver resultReceiver;

    public GetCredentialRequest(List<CredentialOption> list, Bundle bundle, String str, ResultReceiver resultReceiver) {
        this.list = list;
        this.bundle = bundle;
        this.str = str;
        this.resultReceiver = resultReceiver;
    }

    public List<CredentialOption> M() {
        return list;
    }

    public Bundle Z() {
        return bundle;
    }

    public String a0() {
        return str;
    }

    public ResultReceiver z0() {
        return resultReceiver;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GetCredentialRequestCreator.writeToParcel(this, out, flags);
    }
}
