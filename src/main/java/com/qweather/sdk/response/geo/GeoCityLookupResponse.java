/*
 * Result for a city lookup, extending BaseResponse with a Refer and a list of Location matches
 * kept by reference.
 */
package com.qweather.sdk.response.geo;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

public class GeoCityLookupResponse extends BaseResponse {
    private Refer refer;
    /**
     * Null until setLocation runs; the getter shares this list with the caller.
     */
    private List<Location> location;

    public List<Location> getLocation() {
        return location;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setLocation(List<Location> location) {
        this.location = location;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
