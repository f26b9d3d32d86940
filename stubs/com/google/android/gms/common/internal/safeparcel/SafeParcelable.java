package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/** Stand-in for Play services' SafeParcelable: a Parcelable written in the SafeParcel form. */
public interface SafeParcelable extends Parcelable {

    @Override
    default int describeContents() {
        return 0;
    }
}
