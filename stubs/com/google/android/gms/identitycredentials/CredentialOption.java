package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CredentialOptionCreator;

/** Stand-in for Play services' CredentialOption: the fields CredentialOptionCreator writes and reads. */
public final class CredentialOption implements SafeParcelable {

    public static final Parcelable.Creator<CredentialOption> CREATOR = new CredentialOptionCreator();

    private final String type;
    private final Bundle credentialRetrievalData;
    private final Bundle candidateQueryData;
    private final String requestMatcher;
    private final String requestType;
    private final String protocolType;

    public CredentialOption(String type, Bundle credentialRetrievalData, Bundle candidateQueryData, String requestMatcher, String requestType, String protocolType) {
        this.type = type;
        this.credentialRetrievalData = credentialRetrievalData;
        this.candidateQueryData = candidateQueryData;
        this.requestMatcher = requestMatcher;
        this.requestType = requestType;
        this.protocolType = protocolType;
    }

    public String getType() {
        return type;
    }

    public Bundle getCredentialRetrievalData() {
        return credentialRetrievalData;
    }

    public Bundle getCandidateQueryData() {
        return candidateQueryData;
    }

    public String getRequestMatcher() {
        return requestMatcher;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialOptionCreator.writeToParcel(this, out, flags);
    }
}
