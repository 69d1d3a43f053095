/*
 * Holds one step as three Strings. precip stays text, so summing steps means parsing each value,
 * and type is stored as given, with nothing here limiting it to particular values.
 */
package com.qweather.sdk.response.minutely;

import java.io.Serializable;

/**
 * Precipitation of one 5-minute step; type is rain or snow.
 */
public class Minutely implements Serializable {
    private String fxTime;
    private String precip;
    private String type;

    public String getFxTime() {
        return fxTime;
    }

    public String getPrecip() {
        return precip;
    }

    public String getType() {
        return type;
    }

    public void setFxTime(String fxTime) {
        this.fxTime = fxTime;
    }

    public void setPrecip(String precip) {
        this.precip = precip;
    }

    public void setType(String type) {
        this.type = type;
    }
}
