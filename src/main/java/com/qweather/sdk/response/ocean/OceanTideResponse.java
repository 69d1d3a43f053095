package com.qweather.sdk.response.ocean;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Tides of one day at a tide station: high and low waters, and the height each hour.
 */
public class OceanTideResponse extends BaseResponse {
    private List<TideTable> tideTable;
    private List<TideHourly> tideHourly;
    private Refer refer;

    public List<TideTable> getTideTable() {
        return tideTable;
    }

    public List<TideHourly> getTideHourly() {
        return tideHourly;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setTideTable(List<TideTable> tideTable) {
        this.tideTable = tideTable;
    }

    public void setTideHourly(List<TideHourly> tideHourly) {
        this.tideHourly = tideHourly;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
