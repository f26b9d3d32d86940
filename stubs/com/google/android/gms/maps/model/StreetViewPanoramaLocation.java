package com.google.android.gms.maps.model;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaLocation, a panorama's place. Nothing here
 * reads its contents, so it carries none.
 */
public final class StreetViewPanoramaLocation extends EmptySafeParcelable {

    public static final Creator<StreetViewPanoramaLocation> CREATOR = creator(StreetViewPanoramaLocation::new, StreetViewPanoramaLocation[]::new);
}
