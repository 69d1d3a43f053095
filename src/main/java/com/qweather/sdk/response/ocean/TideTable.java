package com.qweather.sdk.response.ocean;

/**
 * High (H) or low (L) water.
 */
public class TideTable extends TideHourly {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
