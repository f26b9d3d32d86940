package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' PendingImportCredentialsHandle: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class PendingImportCredentialsHandle implements SafeParcelable {

    public static final Parcelable.Creator<PendingImportCredentialsHandle> CREATOR = new Parcelable.Creator<PendingImportCredentialsHandle>() {
        @Override
        public PendingImportCredentialsHandle createFromParcel(Parcel in) {
            return new PendingImportCredentialsHandle();
        }

        @Override
        public PendingImportCredentialsHandle[] newArray(int size) {
            return new PendingImportCredentialsHandle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
