/*
 * Holds the integer bounds of one band: a value span from minValue to maxValue and a level span
 * from minLevel to maxLevel; the setters accept any int, so nothing ensures that min is at most
 * max.
 */
package com.qweather.sdk.response.air.v1;

public class LevelRange {
    /**
     * All four are primitives, so any bound that is never set reads as 0.
     */
    private int minValue;
    private int maxValue;
    private int minLevel;
    private int maxLevel;

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
