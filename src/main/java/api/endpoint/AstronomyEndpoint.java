/*
 * Picks the sun, moon or solar-elevation-angle path by the index PathSelector.select returns for
 * pathType; the parameters are passed back untouched and do not shape the path.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;

public final class AstronomyEndpoint implements Endpoint {
    public final int pathType;
    public final QueryParams params;

    public AstronomyEndpoint(int pathType, QueryParams params) {
        this.pathType = pathType;
        this.params = params;
    }

    @Override
    public final QueryParams getParams() {
        return this.params;
    }

    @Override
    public final String getPath() {
        int pathType = PathSelector.select(this.pathType);
        if (pathType == 0) {
            return "v7/sdk5/astronomy/sun";
        }
        if (pathType == 1) {
            return "v7/sdk5/astronomy/moon";
        }
        if (pathType == 2) {
            return "v7/sdk5/astronomy/solar-elevation-angle";
        }
        // Thrown for any index outside 0 to 2; the message names the raw id, so id 3 prints
        // ASTRONOMY_SOLAR_ELEVATION_ANGEL and ids above 3 print "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1
                ? this.pathType != 2 ? this.pathType != 3 ? "null" : "ASTRONOMY_SOLAR_ELEVATION_ANGEL" : "ASTRONOMY_MOON"
                : "ASTRONOMY_SUN")
                + "' found");
    }
}
