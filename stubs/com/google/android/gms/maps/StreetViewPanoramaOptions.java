package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaOptions, the options of a new panorama.
 * Nothing here reads its contents, so it carries none.
 */
public final class StreetViewPanoramaOptions implements Parcelable {

    public static final Creator<StreetViewPanoramaOptions> CREATOR = new Creator<StreetViewPanoramaOptions>() {
        @Override
        public StreetViewPanoramaOptions createFromParcel(Parcel in) {
            return new StreetViewPanoramaOptions();
        }

        @Override
        public StreetViewPanoramaOptions[] newArray(int size) {
            return new StreetViewPanoramaOptions[size];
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
