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

    private final String type;
    private final Bundle credentialData;
    private final Bundle candidateQueryData;
    private final String origin;
    private final String requestJson;
    private final ResultReceiver resultReceiver;

    public CreateCredentialRequest(String type, Bundle credentialData, Bundle candidateQueryData, String origin, String requestJson, ResultReceiver resultReceiver) {
        this.type = type;
        this.credentialData = credentialData;
        this.candidateQueryData = candidateQueryData;
        this.origin = origin;
        this.requestJson = requestJson;
        this.resultReceiver = resultReceiver;
    }

    public String getType() {
        return type;
    }

    public Bundle getCredentialData() {
        return credentialData;
    }

    public Bundle getCandidateQueryData() {
        return candidateQueryData;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public ResultReceiver getResultReceiver() {
        return resultReceiver;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CreateCredentialRequestCreator.writeToParcel(this, out, flags);
    }
}
