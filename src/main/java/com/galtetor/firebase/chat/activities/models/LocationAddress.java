/*
 * Holds a place's name, address and coordinates as read-only properties.
 */
package com.galtetor.firebase.chat.activities.models;

/**
 * A shared place, kept as Gson json in a location message's attachment data.
 */
public class LocationAddress {

    /**
     * There are no setters and no constructor: Gson fills the private fields directly by
     * reflection.
     */
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
