/*
 * Base class for day entries: WeatherDaily and HistoricalDaily both extend it, so a field added
 * here appears in both. Every value is a String with a plain getter and setter, none is checked,
 * and each is null until set.
 */
package com.qweather.sdk.response.weather;

import java.io.Serializable;

/**
 * Sun, moon and weather of one day, as daily and historical entries give them.
 */
public class DayState implements Serializable {
    /**
     * The sun and moon times stay text, so comparing sunrise with sunset means parsing first, and
     * nothing here keeps them in order.
     */
    private String sunrise;
    private String sunset;
    private String moonrise;
    private String moonset;
    private String moonPhase;
    /**
     * tempMax and tempMin are set independently, so nothing here ensures tempMax is not below
     * tempMin. Parse both before comparing, because text comparison of numbers misleads: "9" sorts
     * after "10".
     */
    private String tempMax;
    private String tempMin;
    private String humidity;
    private String precip;
    private String pressure;

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public String getMoonPhase() {
        return moonPhase;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPrecip() {
        return precip;
    }

    public String getPressure() {
        return pressure;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public void setMoonPhase(String moonPhase) {
        this.moonPhase = moonPhase;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPrecip(String precip) {
        this.precip = precip;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }
}
