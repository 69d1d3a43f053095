/*
 * One station's current air quality: every AirNow field plus the station's id and name.
 */
package com.qweather.sdk.response.air;

/**
 * Air quality at one monitoring station.
 */
public class AirStation extends AirNow {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
