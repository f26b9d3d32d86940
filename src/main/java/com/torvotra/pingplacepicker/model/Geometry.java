/*
 * An immutable holder for a place's location; the annotation has Moshi generate its JSON adapter.
 */
package com.torvotra.pingplacepicker.model;

import com.squareup.moshi.JsonClass;

/**
 * The geometry of a place: its location. Moshi reads and writes it through GeometryJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class Geometry {
    private final Location location;

    public Geometry(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
