package com.qweather.sdk.basic;

/**
 * Kind of point of interest (query key type).
 */
public enum Poi {
    SCENIC("scenic"), CSTA("CSTA"), TSTA("TSTA");

    private final String code;

    Poi(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
