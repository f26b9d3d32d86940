package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' PendingGetCredentialHandle: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class PendingGetCredentialHandle implements SafeParcelable {

    public static final Parcelable.Creator<PendingGetCredentialHandle> CREATOR = new Parcelable.Creator<PendingGetCredentialHandle>() {
        @Override
        public PendingGetCredentialHandle createFromParcel(Parcel in) {
            return new PendingGetCredentialHandle();
        }

        @Override
        public PendingGetCredentialHandle[] newArray(int size) {
            return new PendingGetCredentialHandle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
