/*
 * Adds a publish time string to the point and wind radius fields inherited from StormWindPoint.
 */
package com.qweather.sdk.response.tropical;

/**
 * The storm as last published.
 */
public class StormNow extends StormWindPoint {
    private String pubTime;

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }
}
