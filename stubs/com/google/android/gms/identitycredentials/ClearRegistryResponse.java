package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ClearRegistryResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearRegistryResponse implements SafeParcelable {

    public static final Parcelable.Creator<ClearRegistryResponse> CREATOR = new Parcelable.Creator<ClearRegistryResponse>() {
        @Override
        public ClearRegistryResponse createFromParcel(Parcel in) {
            return new ClearRegistryResponse();
        }

        @Override
        public ClearRegistryResponse[] newArray(int size) {
            return new ClearRegistryResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
