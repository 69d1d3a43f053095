/*
 * Carries two lists and a Refer: currentsTable holds CurrentsTable entries and currentsHourly
 * holds CurrentsHourly entries. The two lists are independent fields with separate setters, so
 * nothing here keeps them in step or sorted, and each getter returns the list its setter received.
 */
package com.qweather.sdk.response.ocean;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Currents of one day at a currents station.
 */
public class OceanCurrentsResponse extends BaseResponse {
    private List<CurrentsTable> currentsTable;
    private List<CurrentsHourly> currentsHourly;
    private Refer refer;

    public List<CurrentsTable> getCurrentsTable() {
        return currentsTable;
    }

    public List<CurrentsHourly> getCurrentsHourly() {
        return currentsHourly;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setCurrentsTable(List<CurrentsTable> currentsTable) {
        this.currentsTable = currentsTable;
    }

    public void setCurrentsHourly(List<CurrentsHourly> currentsHourly) {
        this.currentsHourly = currentsHourly;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
