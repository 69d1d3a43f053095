/*
 * Wraps a list of WeatherHourly entries and a Refer; GridHourlyResponse extends it without change.
 * The list length is not checked here, and the list is returned as the same object the setter
 * received.
 */
package com.qweather.sdk.response.weather;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Hourly forecast, one entry an hour (24 to 168 hours).
 */
public class WeatherHourlyResponse extends BaseResponse {
    private List<WeatherHourly> hourly;
    private Refer refer;

    public List<WeatherHourly> getHourly() {
        return hourly;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setHourly(List<WeatherHourly> hourly) {
        this.hourly = hourly;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
