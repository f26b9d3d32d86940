package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' ClearCreationOptionsRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ClearCreationOptionsRequest implements SafeParcelable {

    public static final Parcelable.Creator<ClearCreationOptionsRequest> CREATOR = new Parcelable.Creator<ClearCreationOptionsRequest>() {
        @Override
        public ClearCreationOptionsRequest createFromParcel(Parcel in) {
            return new ClearCreationOptionsRequest();
        }

        @Override
        public ClearCreationOptionsRequest[] newArray(int size) {
            return new ClearCreationOptionsRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
