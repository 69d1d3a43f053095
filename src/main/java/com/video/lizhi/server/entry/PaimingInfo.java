package com.video.lizhi.server.entry;

/**
 * A row of the speed ranking: who, which place, what speed (all as shown).
 */
public class PaimingInfo {
    private final String name;
    private final String paiming;
    private final String speed;

    public PaimingInfo(String name, String paiming, String speed) {
        this.name = name;
        this.paiming = paiming;
        this.speed = speed;
    }

    public String getName() {
        return name;
    }

    public String getPaiming() {
        return paiming;
    }

    public String getSpeed() {
        return speed;
    }
}
