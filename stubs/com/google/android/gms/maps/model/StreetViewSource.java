package com.google.android.gms.maps.model;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/**
 * Stand-in for Play services' maps StreetViewSource, which panoramas a search accepts. Nothing
 * here reads its contents, so it carries none.
 */
public final class StreetViewSource extends EmptySafeParcelable {

    public static final Creator<StreetViewSource> CREATOR = creator(StreetViewSource::new, StreetViewSource[]::new);
}
