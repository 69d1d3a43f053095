/*
 * Holds one sub-index entry inside an AirPollutant: a code, a name and a numeric value.
 */
package com.qweather.sdk.response.air.v1;

public class SubIndex {
    /**
     * Boxed Double, so an unset value reads as null, not 0.0.
     */
    private Double value;
    private String code;
    private String name;

    public Double getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
