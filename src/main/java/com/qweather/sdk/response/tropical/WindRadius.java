/*
 * Holds four quadrant values, ne, se, sw and nw, as Strings with plain accessors. They are set one
 * at a time and not checked against each other, so a partly filled object can have some quadrants
 * null, and each value must be parsed before radii are compared.
 */
package com.qweather.sdk.response.tropical;

import java.io.Serializable;

/**
 * Radius of a wind speed in each quadrant.
 */
public class WindRadius implements Serializable {
    private String neRadius;
    private String seRadius;
    private String swRadius;
    private String nwRadius;

    public String getNeRadius() {
        return neRadius;
    }

    public String getSeRadius() {
        return seRadius;
    }

    public String getSwRadius() {
        return swRadius;
    }

    public String getNwRadius() {
        return nwRadius;
    }

    public void setNeRadius(String neRadius) {
        this.neRadius = neRadius;
    }

    public void setSeRadius(String seRadius) {
        this.seRadius = seRadius;
    }

    public void setSwRadius(String swRadius) {
        this.swRadius = swRadius;
    }

    public void setNwRadius(String nwRadius) {
        this.nwRadius = nwRadius;
    }
}
