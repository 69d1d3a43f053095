/*
 * Serializable result for one station's readings, pairing Metadata with StationPollutant entries,
 * which carry concentrations but, unlike AirPollutant, no sub-index list.
 */
package com.qweather.sdk.response.air.v1;

import com.qweather.sdk.response.Metadata;

import java.io.Serializable;
import java.util.List;

public class AirV1StationResponse implements Serializable {
    private Metadata metadata;
    /**
     * Null until setPollutants runs; the getter returns this same list.
     */
    private List<StationPollutant> pollutants;

    public Metadata getMetadata() {
        return metadata;
    }

    public List<StationPollutant> getPollutants() {
        return pollutants;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setPollutants(List<StationPollutant> pollutants) {
        this.pollutants = pollutants;
    }
}
