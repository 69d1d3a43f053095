/*
 * Names a monitoring station by id and name only. Unlike AirStation, it carries no readings.
 */
package com.qweather.sdk.response.air.v1;

import java.io.Serializable;

/**
 * A monitoring station near the location.
 */
public class Station implements Serializable {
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
