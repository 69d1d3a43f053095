/*
 * Serializable top-level result for current air quality, bundling Metadata with lists of AirIndex,
 * AirPollutant and Station entries; each accessor simply stores or returns the reference it is
 * given.
 */
package com.qweather.sdk.response.air.v1;

import com.qweather.sdk.response.Metadata;

import java.io.Serializable;
import java.util.List;

public class AirV1CurrentResponse implements Serializable {
    private List<AirIndex> indexes;
    private Metadata metadata;
    private List<AirPollutant> pollutants;
    /**
     * Every list field starts null and stays null unless its setter runs, so an absent section
     * reads as null rather than as an empty list.
     */
    private List<Station> stations;

    public List<AirIndex> getIndexes() {
        return indexes;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<AirPollutant> getPollutants() {
        return pollutants;
    }

    public List<Station> getStations() {
        return stations;
    }

    public void setIndexes(List<AirIndex> indexes) {
        this.indexes = indexes;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setPollutants(List<AirPollutant> pollutants) {
        this.pollutants = pollutants;
    }

    public void setStations(List<Station> stations) {
        this.stations = stations;
    }
}
