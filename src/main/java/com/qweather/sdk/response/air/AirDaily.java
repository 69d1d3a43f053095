package com.qweather.sdk.response.air;

import java.io.Serializable;

/**
 * Air quality forecast of one day.
 */
public class AirDaily implements Serializable {
    private String fxDate;
    private String aqi;
    private String level;
    private String category;
    private String primary;

    public String getFxDate() {
        return fxDate;
    }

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

    public void setFxDate(String fxDate) {
        this.fxDate = fxDate;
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
