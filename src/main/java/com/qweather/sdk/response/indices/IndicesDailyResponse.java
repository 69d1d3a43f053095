/*
 * Wraps a list of IndicesDaily entries and a Refer. The list is stored and returned as the same
 * object, so a null from getDaily means setDaily was never called or was given null.
 */
package com.qweather.sdk.response.indices;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Life indices, one entry a day and type.
 */
public class IndicesDailyResponse extends BaseResponse {
    private List<IndicesDaily> daily;
    private Refer refer;

    public List<IndicesDaily> getDaily() {
        return daily;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setDaily(List<IndicesDaily> daily) {
        this.daily = daily;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
