package com.google.android.gms.maps.model;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaOrientation, a direction in a panorama.
 * Nothing here reads its contents, so it carries none.
 */
public final class StreetViewPanoramaOrientation extends EmptySafeParcelable {

    public static final Creator<StreetViewPanoramaOrientation> CREATOR = creator(StreetViewPanoramaOrientation::new, StreetViewPanoramaOrientation[]::new);
}
