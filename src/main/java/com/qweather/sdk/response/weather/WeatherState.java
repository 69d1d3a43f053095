/*
 * Carries one weather reading as twelve plain strings, stored and returned exactly as given
 * through the setters, with no parsing, unit conversion or checking. Being Serializable, an
 * instance can travel as a single value in a Bundle or Intent extra, which works because every
 * field is a String.
 */
package com.qweather.sdk.response.weather;

import java.io.Serializable;

/**
 * Weather at one time, as the current, hourly and historical entries give it.
 */
public class WeatherState implements Serializable {
    /**
     * Every field is a String, so a caller that needs a number must parse it, and a field never
     * set stays null; Integer.parseInt throws on null and on "12.5".
     */
    private String temp;
    private String icon;
    private String text;
    private String wind360;
    private String windDir;
    private String windScale;
    private String windSpeed;
    private String humidity;
    private String precip;
    private String pressure;
    private String cloud;
    private String dew;

    public String getTemp() {
        return temp;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getWind360() {
        return wind360;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getWindScale() {
        return windScale;
    }

    public String getWindSpeed() {
        return windSpeed;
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

    public String getCloud() {
        return cloud;
    }

    public String getDew() {
        return dew;
    }

    /**
     * The setters validate nothing: any string, null or empty included, is kept and later returned
     * by the matching getter.
     */
    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWind360(String wind360) {
        this.wind360 = wind360;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }

    public void setWindScale(String windScale) {
        this.windScale = windScale;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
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

    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    public void setDew(String dew) {
        this.dew = dew;
    }
}
