package com.qweather.sdk.basic;

/**
 * Kind of life index, sent as its number (query key type).
 */
public enum Indices {
    ALL, SPT, CW, DRSG, FIS, UV, TRA, AG, COMF, FLU,
    AP, AC, GL, MU, DC, PTFC, SPI;

    // Codes are the positions: ALL is 0, SPT 1 and so on.
    public String getCode() {
        return String.valueOf(ordinal());
    }
}
