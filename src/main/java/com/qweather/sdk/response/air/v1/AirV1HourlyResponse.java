/*
 * Serializable result for hourly air quality, pairing Metadata with a list of AirHour entries,
 * each carrying its own time string.
 */
package com.qweather.sdk.response.air.v1;

import com.qweather.sdk.response.Metadata;

import java.io.Serializable;
import java.util.List;

public class AirV1HourlyResponse implements Serializable {
    /**
     * Null until setHours runs; the list is not copied.
     */
    private List<AirHour> hours;
    private Metadata metadata;

    public List<AirHour> getHours() {
        return hours;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setHours(List<AirHour> hours) {
        this.hours = hours;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
