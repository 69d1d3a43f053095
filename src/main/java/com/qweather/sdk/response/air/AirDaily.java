package com.qweather.sdk.response.air;

/**
 * Air quality forecast of one day.
 */
public class AirDaily extends AirLevel {
    private String fxDate;

    public String getFxDate() {
        return fxDate;
    }

    public void setFxDate(String fxDate) {
        this.fxDate = fxDate;
    }
}
