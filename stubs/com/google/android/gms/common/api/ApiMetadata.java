package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ApiMetadata: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ApiMetadata implements SafeParcelable {

    public static final Parcelable.Creator<ApiMetadata> CREATOR = new Parcelable.Creator<ApiMetadata>() {
        @Override
        public ApiMetadata createFromParcel(Parcel in) {
            return new ApiMetadata();
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
