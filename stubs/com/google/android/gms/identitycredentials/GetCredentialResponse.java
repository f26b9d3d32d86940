package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.GetCredentialResponseCreator;

/** Stand-in for Play services' GetCredentialResponse: the fields GetCredentialResponseCreator writes and reads. */
public final class GetCredentialResponse implements SafeParcelable {

    public static final Parcelable.Creator<GetCredentialResponse> CREATOR = new GetCredentialResponseCreator();

    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GetCredentialResponseCreator.writeToParcel(this, out, flags);
    }
}
