package com.qweather.sdk.basic;

/**
 * Units of measure (query key unit).
 */
public enum Unit {
    METRIC("m"), IMPERIAL("i");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
