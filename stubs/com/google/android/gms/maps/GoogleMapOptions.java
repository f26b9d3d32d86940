package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' maps GoogleMapOptions, the options of a new map. Nothing here reads
 * its contents, so it carries none.
 */
public final class GoogleMapOptions implements Parcelable {

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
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
