package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' maps StreetViewSource, which panoramas a search accepts. Nothing
 * here reads its contents, so it carries none.
 */
public final class StreetViewSource implements Parcelable {

    public static final Creator<StreetViewSource> CREATOR = new Creator<StreetViewSource>() {
        @Override
        public StreetViewSource createFromParcel(Parcel in) {
            return new StreetViewSource();
        }

        @Override
        public StreetViewSource[] newArray(int size) {
            return new StreetViewSource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
