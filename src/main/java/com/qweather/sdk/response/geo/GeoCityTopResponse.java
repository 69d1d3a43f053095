/*
 * Result for a top-city query, extending BaseResponse with a Refer and a list of Location entries,
 * stored and returned by reference without copying.
 */
package com.qweather.sdk.response.geo;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

public class GeoCityTopResponse extends BaseResponse {
    private Refer refer;
    private List<Location> topCityList;

    public Refer getRefer() {
        return refer;
    }

    public List<Location> getTopCityList() {
        return topCityList;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public void setTopCityList(List<Location> topCityList) {
        this.topCityList = topCityList;
    }
}
