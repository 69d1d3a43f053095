/*
 * Combines a summary string, a list of Minutely steps and a Refer. The summary and the list are
 * set independently, so nothing here keeps the summary in agreement with the steps, and the list
 * is stored and returned as the same object.
 */
package com.qweather.sdk.response.minutely;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Precipitation of the next two hours in 5-minute steps.
 */
public class MinutelyResponse extends BaseResponse {
    private String summary;
    private List<Minutely> minutely;
    private Refer refer;

    public String getSummary() {
        return summary;
    }

    public List<Minutely> getMinutely() {
        return minutely;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setMinutely(List<Minutely> minutely) {
        this.minutely = minutely;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
