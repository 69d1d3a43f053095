/*
 * Adds obsTime, feelsLike and vis strings to the WeatherState fields it inherits. Each is null
 * until its setter runs, so code that may receive entries without feelsLike or vis must check for
 * null before parsing them.
 */
package com.qweather.sdk.response.weather;

/**
 * Observed weather; grid responses use it too (they send no feelsLike, vis).
 */
public class WeatherNow extends WeatherState {
    private String obsTime;
    private String feelsLike;
    private String vis;

    public String getObsTime() {
        return obsTime;
    }

    public String getFeelsLike() {
        return feelsLike;
    }

    public String getVis() {
        return vis;
    }

    public void setObsTime(String obsTime) {
        this.obsTime = obsTime;
    }

    public void setFeelsLike(String feelsLike) {
        this.feelsLike = feelsLike;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }
}
