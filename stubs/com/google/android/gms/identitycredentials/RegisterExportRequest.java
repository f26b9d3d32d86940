package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' RegisterExportRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class RegisterExportRequest implements SafeParcelable {

    public static final Parcelable.Creator<RegisterExportRequest> CREATOR = new Parcelable.Creator<RegisterExportRequest>() {
        @Override
        public RegisterExportRequest createFromParcel(Parcel in) {
            return new RegisterExportRequest();
        }

        @Override
        public RegisterExportRequest[] newArray(int size) {
            return new RegisterExportRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
