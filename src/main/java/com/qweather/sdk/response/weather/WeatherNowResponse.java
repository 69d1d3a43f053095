/*
 * Holds one current-weather answer: the present conditions in now and a Refer block, each stored
 * by its setter and returned unchanged by its getter.
 */
package com.qweather.sdk.response.weather;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

/**
 * Current weather at one location.
 */
public class WeatherNowResponse extends BaseResponse {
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
