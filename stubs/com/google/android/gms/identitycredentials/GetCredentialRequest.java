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

    private final List<CredentialOption> credentialOptions;
    private final Bundle data;
    private final String origin;
    private final ResultReceiver resultReceiver;

    public GetCredentialRequest(List<CredentialOption> credentialOptions, Bundle data, String origin, ResultReceiver resultReceiver) {
        this.credentialOptions = credentialOptions;
        this.data = data;
        this.origin = origin;
        this.resultReceiver = resultReceiver;
    }

    public List<CredentialOption> getCredentialOptions() {
        return credentialOptions;
    }

    public Bundle getData() {
        return data;
    }

    public String getOrigin() {
        return origin;
    }

    public ResultReceiver getResultReceiver() {
        return resultReceiver;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GetCredentialRequestCreator.writeToParcel(this, out, flags);
    }
}
