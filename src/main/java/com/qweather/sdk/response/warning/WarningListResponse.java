/*
 * Wraps a list of WarningLocation entries, each holding only a location id, plus a Refer. The list
 * is stored and returned as the same object, so a null list means setWarningLocList was not called
 * or was given null.
 */
package com.qweather.sdk.response.warning;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Locations of one country or region that have warnings in force.
 */
public class WarningListResponse extends BaseResponse {
    private List<WarningLocation> warningLocList;
    private Refer refer;

    public List<WarningLocation> getWarningLocList() {
        return warningLocList;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setWarningLocList(List<WarningLocation> warningLocList) {
        this.warningLocList = warningLocList;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
