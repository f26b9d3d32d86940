package com.google.android.gms.maps;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/**
 * Stand-in for Play services' maps StreetViewPanoramaOptions, the options of a new panorama.
 * Nothing here reads its contents, so it carries none.
 */
public final class StreetViewPanoramaOptions extends EmptySafeParcelable {

    public static final Creator<StreetViewPanoramaOptions> CREATOR = creator(StreetViewPanoramaOptions::new, StreetViewPanoramaOptions[]::new);
}
