/*
 * Holds one measured amount and its unit string.
 */
package com.qweather.sdk.response.air.v1;

public class Concentration {
    /**
     * Boxed, so it may be null; unboxing a null value to a double throws NullPointerException.
     */
    private Double value;
    private String unit;

    public String getUnit() {
        return unit;
    }

    public Double getValue() {
        return value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
