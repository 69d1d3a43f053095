package com.qweather.sdk.response.grid;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;
import com.qweather.sdk.response.weather.WeatherNow;

/**
 * Current weather at a grid point (coordinates).
 */
public class GridNowResponse extends BaseResponse {
    private WeatherNow now;
    private Refer refer;

    public WeatherNow getNow() {
        return now;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setNow(WeatherNow now) {
        this.now = now;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
