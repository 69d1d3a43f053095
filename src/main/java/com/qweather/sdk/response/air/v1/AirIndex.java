/*
 * Holds one air-quality index reading: its code and name, a numeric value, a category, the main
 * pollutant, a LevelRange band, a nested Pollutant, advice text and an IndexDetail, all set and
 * read through plain accessors.
 */
package com.qweather.sdk.response.air.v1;

public class AirIndex {

    private String code;
    private String name;
    /**
     * Kept as a primitive double, so an index that is never set reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    private double aqi;
    private String category;
    private String primaryPollutant;
    /**
     * Unlike the numeric value, these nested objects stay null until their setters run, so callers
     * must check for null before reading their fields.
     */
    private LevelRange levelRange;
    private Pollutant pollutant;
    private String advice;
    private IndexDetail detail;

    public double getAqi() {
        return aqi;
    }

    public String getCategory() {
        return category;
    }

    public String getPrimaryPollutant() {
        return primaryPollutant;
    }

    public String getCode() {
        return code;
    }

    public LevelRange getLevelRange() {
        return levelRange;
    }

    public Pollutant getPollutant() {
        return pollutant;
    }

    public String getAdvice() {
        return advice;
    }

    public String getName() {
        return name;
    }

    public IndexDetail getDetail() {
        return detail;
    }

    public void setAqi(double aqi) {
        this.aqi = aqi;
    }

    public void setPrimaryPollutant(String primaryPollutant) {
        this.primaryPollutant = primaryPollutant;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLevelRange(LevelRange levelRange) {
        this.levelRange = levelRange;
    }

    public void setPollutant(Pollutant pollutant) {
        this.pollutant = pollutant;
    }

    public void setDetail(IndexDetail detail) {
        this.detail = detail;
    }
}
