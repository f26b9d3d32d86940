package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' RegisterCreationOptionsRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class RegisterCreationOptionsRequest implements SafeParcelable {

    public static final Parcelable.Creator<RegisterCreationOptionsRequest> CREATOR = new Parcelable.Creator<RegisterCreationOptionsRequest>() {
        @Override
        public RegisterCreationOptionsRequest createFromParcel(Parcel in) {
            return new RegisterCreationOptionsRequest();
        }

        @Override
        public RegisterCreationOptionsRequest[] newArray(int size) {
            return new RegisterCreationOptionsRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
