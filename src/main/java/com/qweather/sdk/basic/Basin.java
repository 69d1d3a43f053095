package com.qweather.sdk.basic;

/**
 * Ocean basin of tropical storms (query key basin).
 */
public enum Basin {
    AL, EP, NP, SP, NI, SI;

    public String getCode() {
        return name();
    }
}
