package com.google.android.gms.maps;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/**
 * Stand-in for Play services' maps GoogleMapOptions, the options of a new map. Nothing here reads
 * its contents, so it carries none.
 */
public final class GoogleMapOptions extends EmptySafeParcelable {

    public static final Creator<GoogleMapOptions> CREATOR = creator(GoogleMapOptions::new, GoogleMapOptions[]::new);
}
