/*
 * Picks the storm list, storm track or storm forecast path from the index PathSelector.select
 * gives for pathType; the parameters are returned as stored and do not affect the path.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;

public final class TropicalEndpoint implements Endpoint {
    public final int pathType;
    public final QueryParams params;

    public TropicalEndpoint(int pathType, QueryParams params) {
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
            return "v7/sdk5/tropical/storm-list";
        }
        if (pathType == 1) {
            return "v7/sdk5/tropical/storm-track";
        }
        if (pathType == 2) {
            return "v7/sdk5/tropical/storm-forecast";
        }
        // For indexes outside 0 to 2 the raw id sets the label: 1 is TROPICAL_LIST, 2 is
        // TROPICAL_TRACK, 3 is TROPICAL_FORECAST, and anything else is "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1
                ? this.pathType != 2 ? this.pathType != 3 ? "null" : "TROPICAL_FORECAST" : "TROPICAL_TRACK"
                : "TROPICAL_LIST")
                + "' found");
    }
}
