/*
 * Wraps a list of Storm entries, held in the field named storm, and a Refer. Both are stored by
 * the setters and returned unchanged.
 */
package com.qweather.sdk.response.tropical;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Storms of one basin and year.
 */
public class StormListResponse extends BaseResponse {
    private List<Storm> storm;
    private Refer refer;

    public List<Storm> getStorm() {
        return storm;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setStorm(List<Storm> storm) {
        this.storm = storm;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
