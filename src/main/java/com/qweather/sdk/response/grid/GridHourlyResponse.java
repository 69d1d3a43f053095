package com.qweather.sdk.response.grid;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;
import com.qweather.sdk.response.weather.WeatherHourly;

import java.util.List;

/**
 * Hourly forecast at a grid point.
 */
public class GridHourlyResponse extends BaseResponse {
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
