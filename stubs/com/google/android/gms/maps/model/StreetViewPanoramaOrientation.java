package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaOrientation, a direction in a panorama.
 * Nothing here reads its contents, so it carries none.
 */
public final class StreetViewPanoramaOrientation implements Parcelable {

    public static final Creator<StreetViewPanoramaOrientation> CREATOR = new Creator<StreetViewPanoramaOrientation>() {
        @Override
        public StreetViewPanoramaOrientation createFromParcel(Parcel in) {
            return new StreetViewPanoramaOrientation();
        }

        @Override
        public StreetViewPanoramaOrientation[] newArray(int size) {
            return new StreetViewPanoramaOrientation[size];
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
