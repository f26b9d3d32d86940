package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaLocation, a panorama's place. Nothing here
 * reads its contents, so it carries none.
 */
public final class StreetViewPanoramaLocation implements Parcelable {

    public static final Creator<StreetViewPanoramaLocation> CREATOR = new Creator<StreetViewPanoramaLocation>() {
        @Override
        public StreetViewPanoramaLocation createFromParcel(Parcel in) {
            return new StreetViewPanoramaLocation();
        }

        @Override
        public StreetViewPanoramaLocation[] newArray(int size) {
            return new StreetViewPanoramaLocation[size];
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
