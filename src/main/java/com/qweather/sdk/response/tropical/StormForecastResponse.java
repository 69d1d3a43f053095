/*
 * Wraps a list of StormForecast points and a Refer. The list is stored and returned as the same
 * object, in whatever order the setter received it.
 */
package com.qweather.sdk.response.tropical;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Forecast points of one storm.
 */
public class StormForecastResponse extends BaseResponse {
    private List<StormForecast> forecast;
    private Refer refer;

    public List<StormForecast> getForecast() {
        return forecast;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setForecast(List<StormForecast> forecast) {
        this.forecast = forecast;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
