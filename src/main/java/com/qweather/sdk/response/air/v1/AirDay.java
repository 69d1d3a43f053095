/*
 * Holds one day of air-quality data: a date string, a category string, and lists of AirIndex and
 * AirPollutant entries, all kept as given with no checks.
 */
package com.qweather.sdk.response.air.v1;

import java.util.List;

public class AirDay {
    private String date;
    private String category;
    private List<AirIndex> indexes;
    private List<AirPollutant> pollutants;

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Hands back the stored list itself, so edits by a caller change this object; it is null until
     * set.
     */
    public List<AirIndex> getIndexes() {
        return indexes;
    }

    public List<AirPollutant> getPollutants() {
        return pollutants;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIndexes(List<AirIndex> indexes) {
        this.indexes = indexes;
    }

    public void setPollutants(List<AirPollutant> pollutants) {
        this.pollutants = pollutants;
    }
}
