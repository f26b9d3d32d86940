package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaCamera, the panorama camera. Nothing here
 * reads its contents, so it carries none.
 */
public final class StreetViewPanoramaCamera implements Parcelable {

    public static final Creator<StreetViewPanoramaCamera> CREATOR = new Creator<StreetViewPanoramaCamera>() {
        @Override
        public StreetViewPanoramaCamera createFromParcel(Parcel in) {
            return new StreetViewPanoramaCamera();
        }

        @Override
        public StreetViewPanoramaCamera[] newArray(int size) {
            return new StreetViewPanoramaCamera[size];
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
