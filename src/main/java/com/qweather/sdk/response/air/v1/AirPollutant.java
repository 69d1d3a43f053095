/*
 * Holds one pollutant's code, short name and full name, a Concentration reading and a list of
 * SubIndex values; the accessors store and return references without copying.
 */
package com.qweather.sdk.response.air.v1;

import java.util.List;

public class AirPollutant {
    /**
     * Null until setSubIndexes is called; the getter returns this same list, so changes a caller
     * makes are shared with this object.
     */
    private List<SubIndex> subIndexes;
    private String code;
    private String name;
    private String fullName;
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

    public List<SubIndex> getSubIndexes() {
        return subIndexes;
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

    public void setSubIndexes(List<SubIndex> subIndexes) {
        this.subIndexes = subIndexes;
    }
}
