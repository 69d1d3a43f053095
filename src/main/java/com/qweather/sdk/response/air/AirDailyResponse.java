/*
 * A response carrying a list of daily air quality forecasts and a Refer with the sources and
 * licences of the data. It also has the code, update time and link of BaseResponse.
 */
package com.qweather.sdk.response.air;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Air quality forecast, one entry a day.
 */
public class AirDailyResponse extends BaseResponse {
    private List<AirDaily> daily;
    private Refer refer;

    public List<AirDaily> getDaily() {
        return daily;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setDaily(List<AirDaily> daily) {
        this.daily = daily;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
