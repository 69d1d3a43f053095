/*
 * Serializable result for daily air quality, pairing Metadata with a list of AirDay entries, one
 * per day.
 */
package com.qweather.sdk.response.air.v1;

import com.qweather.sdk.response.Metadata;

import java.io.Serializable;
import java.util.List;

public class AirV1DailyResponse implements Serializable {
    /**
     * Null until setDays runs; callers get this list itself, not a copy.
     */
    private List<AirDay> days;
    private Metadata metadata;

    public List<AirDay> getDays() {
        return days;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setDays(List<AirDay> days) {
        this.days = days;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
