/*
 * A plain holder of five string fields, fxTime, value, name, illumination and icon, each with a
 * getter and setter, and no checks or conversion. All are null until set. Being Serializable, an
 * entry can be passed whole, for instance in a Bundle.
 */
package com.qweather.sdk.response.astronomy;

import java.io.Serializable;

/**
 * Moon phase at one time; illumination in percent.
 */
public class MoonPhase implements Serializable {
    private String fxTime;
    private String value;
    private String name;
    private String illumination;
    private String icon;

    public String getFxTime() {
        return fxTime;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getIllumination() {
        return illumination;
    }

    public String getIcon() {
        return icon;
    }

    public void setFxTime(String fxTime) {
        this.fxTime = fxTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIllumination(String illumination) {
        this.illumination = illumination;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
