package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ClearCreationOptionsResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCreationOptionsResponse implements SafeParcelable {

    public static final Parcelable.Creator<ClearCreationOptionsResponse> CREATOR = new Parcelable.Creator<ClearCreationOptionsResponse>() {
        @Override
        public ClearCreationOptionsResponse createFromParcel(Parcel in) {
            return new ClearCreationOptionsResponse();
        }

        @Override
        public ClearCreationOptionsResponse[] newArray(int size) {
            return new ClearCreationOptionsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
