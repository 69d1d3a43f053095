/*
 * Adds a date String to the DayState fields it inherits, so one object carries both the day and
 * its values.
 */
package com.qweather.sdk.response.historical;

import com.qweather.sdk.response.weather.DayState;

/**
 * Summary of one past day.
 */
public class HistoricalDaily extends DayState {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
