/*
 * Holds the four air quality fields shared by current, station and daily air data, all as strings:
 * aqi, level, category and primary. AirDaily and AirNow inherit them, and AirStation inherits them
 * through AirNow.
 */
package com.qweather.sdk.response.air;

import java.io.Serializable;

/**
 * Index, level, category and main pollutant of air quality.
 */
public class AirLevel implements Serializable {
    private String aqi;
    private String level;
    private String category;
    private String primary;

    public String getAqi() {
        return aqi;
    }

    public String getLevel() {
        return level;
    }

    public String getCategory() {
        return category;
    }

    public String getPrimary() {
        return primary;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }
}
