package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ClearRegistryRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearRegistryRequest implements SafeParcelable {

    public static final Parcelable.Creator<ClearRegistryRequest> CREATOR = new Parcelable.Creator<ClearRegistryRequest>() {
        @Override
        public ClearRegistryRequest createFromParcel(Parcel in) {
            return new ClearRegistryRequest();
        }

        @Override
        public ClearRegistryRequest[] newArray(int size) {
            return new ClearRegistryRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
