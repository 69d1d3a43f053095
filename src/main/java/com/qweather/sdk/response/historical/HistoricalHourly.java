/*
 * Adds a time String to the WeatherState fields it inherits; like those fields, it is null until
 * setTime runs.
 */
package com.qweather.sdk.response.historical;

import com.qweather.sdk.response.weather.WeatherState;

/**
 * One hour of a past day.
 */
public class HistoricalHourly extends WeatherState {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
