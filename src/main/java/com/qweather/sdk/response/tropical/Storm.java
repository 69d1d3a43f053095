/*
 * Describes one storm as five String fields with plain getters and setters and no checks.
 */
package com.qweather.sdk.response.tropical;

import java.io.Serializable;

/**
 * One storm; isActive is 1 while it lasts.
 */
public class Storm implements Serializable {
    private String id;
    private String name;
    private String basin;
    private String year;
    /**
     * isActive is a String, not a boolean, so callers compare its text; the setter accepts any
     * value. year is text as well and must be parsed before any numeric use.
     */
    private String isActive;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBasin() {
        return basin;
    }

    public String getYear() {
        return year;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBasin(String basin) {
        this.basin = basin;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
