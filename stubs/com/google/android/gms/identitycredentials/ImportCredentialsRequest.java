package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ImportCredentialsRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ImportCredentialsRequest implements SafeParcelable {

    public static final Parcelable.Creator<ImportCredentialsRequest> CREATOR = new Parcelable.Creator<ImportCredentialsRequest>() {
        @Override
        public ImportCredentialsRequest createFromParcel(Parcel in) {
            return new ImportCredentialsRequest();
        }

        @Override
        public ImportCredentialsRequest[] newArray(int size) {
            return new ImportCredentialsRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
