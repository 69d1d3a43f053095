/*
 * Wraps a list of Warning entries, held in the singular field warning, and a Refer. Both are kept
 * and returned exactly as the setters received them.
 */
package com.qweather.sdk.response.warning;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Weather warnings in force at one location.
 */
public class WarningResponse extends BaseResponse {
    private List<Warning> warning;
    private Refer refer;

    public List<Warning> getWarning() {
        return warning;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setWarning(List<Warning> warning) {
        this.warning = warning;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
