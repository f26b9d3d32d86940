/*
 * An immutable latitude and longitude pair, set once in the constructor and read through its
 * getters; Moshi generates its adapter.
 */
package com.torvotra.pingplacepicker.model;

import com.squareup.moshi.JsonClass;

/**
 * A point given by latitude and longitude. Moshi reads and writes it through LocationJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class Location {
    /**
     * Stored as given; no range is checked.
     */
    private final double lat;
    private final double lng;

    public Location(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
