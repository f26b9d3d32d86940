package com.google.android.gms.maps.model;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaCamera, the panorama camera. Nothing here
 * reads its contents, so it carries none.
 */
public final class StreetViewPanoramaCamera extends EmptySafeParcelable {

    public static final Creator<StreetViewPanoramaCamera> CREATOR = creator(StreetViewPanoramaCamera::new, StreetViewPanoramaCamera[]::new);
}
