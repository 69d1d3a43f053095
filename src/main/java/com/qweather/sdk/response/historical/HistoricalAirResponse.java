/*
 * Carries a list of AirNow entries and a Refer. The setters store the given references without
 * copying, and the getters return those same objects, so changes a caller makes to the list show
 * in this response.
 */
package com.qweather.sdk.response.historical;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;
import com.qweather.sdk.response.air.AirNow;

import java.util.List;

/**
 * Air quality of the 24 hours of one past day.
 */
public class HistoricalAirResponse extends BaseResponse {
    private List<AirNow> airHourly;
    private Refer refer;

    public List<AirNow> getAirHourly() {
        return airHourly;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setAirHourly(List<AirNow> airHourly) {
        this.airHourly = airHourly;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
