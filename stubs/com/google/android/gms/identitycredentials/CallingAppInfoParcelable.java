package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Stand-in for Play services' CallingAppInfoParcelable: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class CallingAppInfoParcelable implements SafeParcelable {

    public static final Parcelable.Creator<CallingAppInfoParcelable> CREATOR = new Parcelable.Creator<CallingAppInfoParcelable>() {
        @Override
        public CallingAppInfoParcelable createFromParcel(Parcel in) {
            return new CallingAppInfoParcelable();
        }

        @Override
        public CallingAppInfoParcelable[] newArray(int size) {
            return new CallingAppInfoParcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
