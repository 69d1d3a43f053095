/*
 * Pairs a pollutant name with a PollutantLevel object; the level stays null until setLevel is
 * called.
 */
package com.qweather.sdk.response.air.v1;

public class Pollutant {
    private String name;
    private PollutantLevel level;

    public PollutantLevel getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setLevel(PollutantLevel level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }
}
