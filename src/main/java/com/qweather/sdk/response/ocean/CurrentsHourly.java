/*
 * Holds one sample as three Strings with plain accessors. Speed and direction stay text, so a
 * caller must parse dir360 before using it as an angle; a null means its setter was never called.
 */
package com.qweather.sdk.response.ocean;

import java.io.Serializable;

/**
 * Current speed and direction at one time.
 */
public class CurrentsHourly implements Serializable {
    private String fxTime;
    private String speed;
    private String dir360;

    public String getFxTime() {
        return fxTime;
    }

    public String getSpeed() {
        return speed;
    }

    public String getDir360() {
        return dir360;
    }

    public void setFxTime(String fxTime) {
        this.fxTime = fxTime;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setDir360(String dir360) {
        this.dir360 = dir360;
    }
}
