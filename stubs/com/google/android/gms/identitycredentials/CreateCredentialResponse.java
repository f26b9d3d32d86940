package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CreateCredentialResponseCreator;

/** Stand-in for Play services' CreateCredentialResponse: the fields CreateCredentialResponseCreator writes and reads. */
public final class CreateCredentialResponse implements SafeParcelable {

    public static final Parcelable.Creator<CreateCredentialResponse> CREATOR = new CreateCredentialResponseCreator();

    private final String type;
    private final Bundle data;

    public CreateCredentialResponse(String type, Bundle data) {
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
        CreateCredentialResponseCreator.writeToParcel(this, out, flags);
    }
}
