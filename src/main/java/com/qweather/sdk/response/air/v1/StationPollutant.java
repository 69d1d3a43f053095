/*
 * Holds one pollutant reading at a station: code, short name, full name and a Concentration, the
 * same fields as AirPollutant without its sub-index list.
 */
package com.qweather.sdk.response.air.v1;

public class StationPollutant {
    private String code;
    private String name;
    private String fullName;
    /**
     * Null until setConcentration runs; the getter hands back this same object.
     */
    private Concentration concentration;

    public String getCode() {
        return code;
    }

    public Concentration getConcentration() {
        return concentration;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConcentration(Concentration concentration) {
        this.concentration = concentration;
    }
}
