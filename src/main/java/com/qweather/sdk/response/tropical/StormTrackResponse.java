/*
 * Holds an isActive string, one StormNow, a list of StormTrack points and a Refer, each with its
 * own setter. Nothing here ties isActive to now, so callers check getNow for null rather than
 * infer it from isActive.
 */
package com.qweather.sdk.response.tropical;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Track of one storm; now is absent once the storm has ended.
 */
public class StormTrackResponse extends BaseResponse {
    private String isActive;
    private StormNow now;
    private List<StormTrack> track;
    private Refer refer;

    public String getIsActive() {
        return isActive;
    }

    public StormNow getNow() {
        return now;
    }

    public List<StormTrack> getTrack() {
        return track;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setNow(StormNow now) {
        this.now = now;
    }

    public void setTrack(List<StormTrack> track) {
        this.track = track;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
