/*
 * Base for every storm point: StormForecast extends it directly, while StormTrack and StormNow
 * reach it through StormWindPoint, so a field added here appears in all three. Every value is a
 * String with a plain getter and setter, and none is checked.
 */
package com.qweather.sdk.response.tropical;

import java.io.Serializable;

/**
 * Position, strength and movement of a storm.
 */
public class StormPoint implements Serializable {
    private String lat;
    private String lon;
    private String type;
    private String pressure;
    private String windSpeed;
    private String moveSpeed;
    /**
     * moveDir and move360 are separate fields set independently, so nothing here keeps the text
     * direction in agreement with the angle.
     */
    private String moveDir;
    private String move360;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getType() {
        return type;
    }

    public String getPressure() {
        return pressure;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getMoveSpeed() {
        return moveSpeed;
    }

    public String getMoveDir() {
        return moveDir;
    }

    public String getMove360() {
        return move360;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setMoveSpeed(String moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setMoveDir(String moveDir) {
        this.moveDir = moveDir;
    }

    public void setMove360(String move360) {
        this.move360 = move360;
    }
}
