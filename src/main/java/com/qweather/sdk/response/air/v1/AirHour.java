/*
 * Holds one hour of air-quality data: a time string plus lists of AirIndex and AirPollutant
 * entries, stored and returned by reference without checks.
 */
package com.qweather.sdk.response.air.v1;

import java.util.List;

public class AirHour {
    private String time;
    private List<AirIndex> indexes;
    private List<AirPollutant> pollutants;

    public String getTime() {
        return time;
    }

    public List<AirIndex> getIndexes() {
        return indexes;
    }

    public List<AirPollutant> getPollutants() {
        return pollutants;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Any list passed in is kept as is, null included.
     */
    public void setPollutants(List<AirPollutant> pollutants) {
        this.pollutants = pollutants;
    }

    public void setIndexes(List<AirIndex> indexes) {
        this.indexes = indexes;
    }
}
