package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ClearExportResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearExportResponse implements SafeParcelable {

    public static final Parcelable.Creator<ClearExportResponse> CREATOR = new Parcelable.Creator<ClearExportResponse>() {
        @Override
        public ClearExportResponse createFromParcel(Parcel in) {
            return new ClearExportResponse();
        }

        @Override
        public ClearExportResponse[] newArray(int size) {
            return new ClearExportResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
