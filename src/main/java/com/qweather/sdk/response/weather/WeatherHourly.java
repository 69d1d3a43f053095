package com.qweather.sdk.response.weather;

/**
 * One hour of a forecast; grid hourly responses use it too.
 */
public class WeatherHourly extends WeatherState {
    private String fxTime;
    private String pop;

    public String getFxTime() {
        return fxTime;
    }

    public String getPop() {
        return pop;
    }

    public void setFxTime(String fxTime) {
        this.fxTime = fxTime;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }
}
