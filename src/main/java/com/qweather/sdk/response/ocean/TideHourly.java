/*
 * Holds a time and a height as Strings. TideTable extends this class, so any field added here also
 * appears on every TideTable entry.
 */
package com.qweather.sdk.response.ocean;

import java.io.Serializable;

/**
 * Water height at one time.
 */
public class TideHourly implements Serializable {
    private String fxTime;
    private String height;

    public String getFxTime() {
        return fxTime;
    }

    public String getHeight() {
        return height;
    }

    public void setFxTime(String fxTime) {
        this.fxTime = fxTime;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
