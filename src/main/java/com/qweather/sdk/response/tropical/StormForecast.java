/*
 * Adds a forecast time string to the position, strength and movement fields inherited from
 * StormPoint.
 */
package com.qweather.sdk.response.tropical;

/**
 * One forecast point.
 */
public class StormForecast extends StormPoint {
    private String fxTime;

    public String getFxTime() {
        return fxTime;
    }

    public void setFxTime(String fxTime) {
        this.fxTime = fxTime;
    }
}
