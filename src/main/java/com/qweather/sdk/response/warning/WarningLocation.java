/*
 * Holds only a location id string with a plain getter and setter; nothing here checks its format.
 */
package com.qweather.sdk.response.warning;

import java.io.Serializable;

/**
 * A location with warnings in force.
 */
public class WarningLocation implements Serializable {
    private String locationId;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}
