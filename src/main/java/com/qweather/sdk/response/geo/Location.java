/*
 * Holds one place as thirteen String fields behind getters and setters that only read and assign,
 * with no parsing, validation or derived values. The class declares no constructor, so every field
 * is null until its setter runs.
 */
package com.qweather.sdk.response.geo;

import java.io.Serializable;

/**
 * A city or a point of interest.
 */
public class Location implements Serializable {
    private String name;
    private String id;
    /**
     * lat and lon stay text, so both must be parsed before any distance or range arithmetic, and a
     * null means the setter was never called.
     */
    private String lat;
    private String lon;
    private String adm2;
    private String adm1;
    private String country;
    /**
     * tz and utcOffset are set separately and nothing here keeps them consistent; isDst is a
     * String, not a boolean, so callers compare its text.
     */
    private String tz;
    private String utcOffset;
    private String isDst;
    private String type;
    /**
     * rank is text too, so sorting places by it compares strings, where "9" comes after "10";
     * parse it first.
     */
    private String rank;
    private String fxLink;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getAdm2() {
        return adm2;
    }

    public String getAdm1() {
        return adm1;
    }

    public String getCountry() {
        return country;
    }

    public String getTz() {
        return tz;
    }

    public String getUtcOffset() {
        return utcOffset;
    }

    public String getIsDst() {
        return isDst;
    }

    public String getType() {
        return type;
    }

    public String getRank() {
        return rank;
    }

    public String getFxLink() {
        return fxLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setAdm2(String adm2) {
        this.adm2 = adm2;
    }

    public void setAdm1(String adm1) {
        this.adm1 = adm1;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public void setUtcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }

    public void setIsDst(String isDst) {
        this.isDst = isDst;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }
}
