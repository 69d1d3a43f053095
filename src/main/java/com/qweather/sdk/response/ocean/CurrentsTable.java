/*
 * Holds the same three kinds of value as CurrentsHourly, but its speed field is speedMax. The two
 * classes share no supertype beyond Serializable, so code that handles both must treat them
 * separately.
 */
package com.qweather.sdk.response.ocean;

import java.io.Serializable;

/**
 * Time of a strongest current.
 */
public class CurrentsTable implements Serializable {
    private String fxTime;
    private String speedMax;
    private String dir360;

    public String getFxTime() {
        return fxTime;
    }

    public String getSpeedMax() {
        return speedMax;
    }

    public String getDir360() {
        return dir360;
    }

    public void setFxTime(String fxTime) {
        this.fxTime = fxTime;
    }

    public void setSpeedMax(String speedMax) {
        this.speedMax = speedMax;
    }

    public void setDir360(String dir360) {
        this.dir360 = dir360;
    }
}
