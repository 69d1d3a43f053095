/*
 * Serializable result for a solar position query, holding a code, the solar hour, the hour angle,
 * the elevation and azimuth angles, and a Refer; unlike the sun and moon results it does not
 * extend BaseResponse and keeps its own code field.
 */
package com.qweather.sdk.response.astronomy;

import com.qweather.sdk.response.Refer;

import java.io.Serializable;

public class AstronomySolarElevationAngleResponse implements Serializable {
    private String code;
    private String solarHour;
    /**
     * All the angle and hour values are kept as strings, so numeric use needs parsing by the
     * caller, and each is null until its setter runs.
     */
    private String hourAngle;
    private String solarElevationAngle;
    private String solarAzimuthAngle;
    private Refer refer;

    public String getCode() {
        return code;
    }

    public String getHourAngle() {
        return hourAngle;
    }

    public Refer getRefer() {
        return refer;
    }

    public String getSolarAzimuthAngle() {
        return solarAzimuthAngle;
    }

    public String getSolarElevationAngle() {
        return solarElevationAngle;
    }

    public String getSolarHour() {
        return solarHour;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHourAngle(String hourAngle) {
        this.hourAngle = hourAngle;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public void setSolarAzimuthAngle(String solarAzimuthAngle) {
        this.solarAzimuthAngle = solarAzimuthAngle;
    }

    public void setSolarElevationAngle(String solarElevationAngle) {
        this.solarElevationAngle = solarElevationAngle;
    }

    public void setSolarHour(String solarHour) {
        this.solarHour = solarHour;
    }
}
