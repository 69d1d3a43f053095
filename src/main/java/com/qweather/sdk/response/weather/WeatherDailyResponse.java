/*
 * Wraps a list of WeatherDaily entries and a Refer; GridDailyResponse extends it without change.
 * Nothing here checks the list length, so a caller gets whatever list the setter received.
 */
package com.qweather.sdk.response.weather;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Daily forecast, one entry a day (3 to 30 days).
 */
public class WeatherDailyResponse extends BaseResponse {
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
