package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' RegisterCreationOptionsResponse: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class RegisterCreationOptionsResponse implements SafeParcelable {

    public static final Parcelable.Creator<RegisterCreationOptionsResponse> CREATOR = new Parcelable.Creator<RegisterCreationOptionsResponse>() {
        @Override
        public RegisterCreationOptionsResponse createFromParcel(Parcel in) {
            return new RegisterCreationOptionsResponse();
        }

        @Override
        public RegisterCreationOptionsResponse[] newArray(int size) {
            return new RegisterCreationOptionsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
