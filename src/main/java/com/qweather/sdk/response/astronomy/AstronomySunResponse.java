/*
 * Result for a sunrise and sunset query, extending BaseResponse with both times as raw strings and
 * a Refer, each null until its setter is called.
 */
package com.qweather.sdk.response.astronomy;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

public class AstronomySunResponse extends BaseResponse {
    private String sunrise;
    private String sunset;
    private Refer refer;

    public Refer getRefer() {
        return refer;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
