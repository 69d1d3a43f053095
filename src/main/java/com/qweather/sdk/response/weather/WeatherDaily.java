/*
 * Extends DayState with a forecast date, an icon and text pair for day and for night, day and
 * night wind values, and visibility, cloud and UV strings. All fields are Strings with plain
 * accessors and no checks, and any field whose setter is not called stays null, so callers check a
 * field before using it.
 */
package com.qweather.sdk.response.weather;

/**
 * One day of a forecast; grid daily responses use it too (a subset of the fields).
 */
public class WeatherDaily extends DayState {
    private String fxDate;
    private String moonPhaseIcon;
    /**
     * Icon and text are separate fields for day and for night, set one by one, so a day icon may
     * be present while its text is null, and the reverse.
     */
    private String iconDay;
    private String textDay;
    private String iconNight;
    private String textNight;
    /**
     * Day wind and night wind each use four parallel fields: an angle, a direction, a scale and a
     * speed. They are independent, so nothing keeps wind360Day in agreement with windDirDay, and
     * the angle must be parsed before numeric use.
     */
    private String wind360Day;
    private String windDirDay;
    private String windScaleDay;
    private String windSpeedDay;
    private String wind360Night;
    private String windDirNight;
    private String windScaleNight;
    private String windSpeedNight;
    /**
     * vis, cloud and uvIndex have no day or night variant and are kept as text, like every other
     * field here.
     */
    private String vis;
    private String cloud;
    private String uvIndex;

    public String getFxDate() {
        return fxDate;
    }

    public String getMoonPhaseIcon() {
        return moonPhaseIcon;
    }

    public String getIconDay() {
        return iconDay;
    }

    public String getTextDay() {
        return textDay;
    }

    public String getIconNight() {
        return iconNight;
    }

    public String getTextNight() {
        return textNight;
    }

    public String getWind360Day() {
        return wind360Day;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public String getWindScaleDay() {
        return windScaleDay;
    }

    public String getWindSpeedDay() {
        return windSpeedDay;
    }

    public String getWind360Night() {
        return wind360Night;
    }

    public String getWindDirNight() {
        return windDirNight;
    }

    public String getWindScaleNight() {
        return windScaleNight;
    }

    public String getWindSpeedNight() {
        return windSpeedNight;
    }

    public String getVis() {
        return vis;
    }

    public String getCloud() {
        return cloud;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public void setFxDate(String fxDate) {
        this.fxDate = fxDate;
    }

    public void setMoonPhaseIcon(String moonPhaseIcon) {
        this.moonPhaseIcon = moonPhaseIcon;
    }

    public void setIconDay(String iconDay) {
        this.iconDay = iconDay;
    }

    public void setTextDay(String textDay) {
        this.textDay = textDay;
    }

    public void setIconNight(String iconNight) {
        this.iconNight = iconNight;
    }

    public void setTextNight(String textNight) {
        this.textNight = textNight;
    }

    public void setWind360Day(String wind360Day) {
        this.wind360Day = wind360Day;
    }

    public void setWindDirDay(String windDirDay) {
        this.windDirDay = windDirDay;
    }

    public void setWindScaleDay(String windScaleDay) {
        this.windScaleDay = windScaleDay;
    }

    public void setWindSpeedDay(String windSpeedDay) {
        this.windSpeedDay = windSpeedDay;
    }

    public void setWind360Night(String wind360Night) {
        this.wind360Night = wind360Night;
    }

    public void setWindDirNight(String windDirNight) {
        this.windDirNight = windDirNight;
    }

    public void setWindScaleNight(String windScaleNight) {
        this.windScaleNight = windScaleNight;
    }

    public void setWindSpeedNight(String windSpeedNight) {
        this.windSpeedNight = windSpeedNight;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }

    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    public void setUvIndex(String uvIndex) {
        this.uvIndex = uvIndex;
    }
}
