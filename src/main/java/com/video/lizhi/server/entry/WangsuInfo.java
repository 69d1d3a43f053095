package com.video.lizhi.server.entry;

/**
 * A speed test result (Gson bean): the top download speed in m/s and the percentage of users beaten.
 */
public class WangsuInfo {
    private String maxdown;
    private double baifenbi;

    public String getMaxdown() {
        return maxdown;
    }

    public double getBaifenbi() {
        return baifenbi;
    }
}
