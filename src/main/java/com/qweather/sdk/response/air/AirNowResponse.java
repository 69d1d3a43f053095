/*
 * A response for current air quality. It holds one AirNow for the location, a list of AirStation
 * readings from its monitoring stations, and a Refer with sources and licences, besides the fields
 * shared from BaseResponse.
 */
package com.qweather.sdk.response.air;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Current air quality of a city and of its monitoring stations.
 */
public class AirNowResponse extends BaseResponse {
    private AirNow now;
    private List<AirStation> station;
    private Refer refer;

    public AirNow getNow() {
        return now;
    }

    public List<AirStation> getStation() {
        return station;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setNow(AirNow now) {
        this.now = now;
    }

    public void setStation(List<AirStation> station) {
        this.station = station;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
