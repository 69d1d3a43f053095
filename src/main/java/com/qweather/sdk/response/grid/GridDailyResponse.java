package com.qweather.sdk.response.grid;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;
import com.qweather.sdk.response.weather.WeatherDaily;

import java.util.List;

/**
 * Daily forecast at a grid point.
 */
public class GridDailyResponse extends BaseResponse {
    private List<WeatherDaily> daily;
    private Refer refer;

    public List<WeatherDaily> getDaily() {
        return daily;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setDaily(List<WeatherDaily> daily) {
        this.daily = daily;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
