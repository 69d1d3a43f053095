package com.qweather.sdk.response.tropical;

/**
 * One past point of the track.
 */
public class StormTrack extends StormWindPoint {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
