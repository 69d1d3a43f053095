/*
 * Result for a moon query, extending BaseResponse with moonrise and moonset strings, a list of
 * MoonPhase entries and a Refer, each stored and returned by reference.
 */
package com.qweather.sdk.response.astronomy;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

public class AstronomyMoonResponse extends BaseResponse {
    /**
     * Times are kept as raw strings, so any parsing into date or time types is left to the caller.
     */
    private String moonrise;
    private String moonset;
    private List<MoonPhase> moonPhase;
    private Refer refer;

    public List<MoonPhase> getMoonPhase() {
        return moonPhase;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setMoonPhase(List<MoonPhase> moonPhase) {
        this.moonPhase = moonPhase;
    }

    public void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
