/*
 * Extends StormPoint with three WindRadius objects, windRadius30, windRadius50 and windRadius64,
 * each set on its own. Any of them may be null, so callers check each one before reading its
 * quadrant values.
 */
package com.qweather.sdk.response.tropical;

/**
 * A storm point with its wind radii.
 */
public class StormWindPoint extends StormPoint {
    private WindRadius windRadius30;
    private WindRadius windRadius50;
    private WindRadius windRadius64;

    public WindRadius getWindRadius30() {
        return windRadius30;
    }

    public WindRadius getWindRadius50() {
        return windRadius50;
    }

    public WindRadius getWindRadius64() {
        return windRadius64;
    }

    public void setWindRadius30(WindRadius windRadius30) {
        this.windRadius30 = windRadius30;
    }

    public void setWindRadius50(WindRadius windRadius50) {
        this.windRadius50 = windRadius50;
    }

    public void setWindRadius64(WindRadius windRadius64) {
        this.windRadius64 = windRadius64;
    }
}
