package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ClearCredentialStateRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCredentialStateRequest implements SafeParcelable {

    public static final Parcelable.Creator<ClearCredentialStateRequest> CREATOR = new Parcelable.Creator<ClearCredentialStateRequest>() {
        @Override
        public ClearCredentialStateRequest createFromParcel(Parcel in) {
            return new ClearCredentialStateRequest();
        }

        @Override
        public ClearCredentialStateRequest[] newArray(int size) {
            return new ClearCredentialStateRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
