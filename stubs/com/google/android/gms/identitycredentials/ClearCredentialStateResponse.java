package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ClearCredentialStateResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCredentialStateResponse implements SafeParcelable {

    public static final Parcelable.Creator<ClearCredentialStateResponse> CREATOR = new Parcelable.Creator<ClearCredentialStateResponse>() {
        @Override
        public ClearCredentialStateResponse createFromParcel(Parcel in) {
            return new ClearCredentialStateResponse();
        }

        @Override
        public ClearCredentialStateResponse[] newArray(int size) {
            return new ClearCredentialStateResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
