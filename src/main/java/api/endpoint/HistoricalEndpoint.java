/*
 * Selects the historical weather or historical air path by the index PathSelector.select returns
 * for pathType, and returns the DateLocationParams as stored for the query.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import params.daterange.DateLocationParams;

public final class HistoricalEndpoint implements Endpoint {
    public final int pathType;
    public final DateLocationParams params;

    public HistoricalEndpoint(int pathType, DateLocationParams params) {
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
            return "v7/sdk5/historical/weather";
        }
        if (pathType == 1) {
            return "v7/sdk5/historical/air";
        }
        // For an index other than 0 or 1 the label comes from the raw id: 1 is HISTORICAL_WEATHER,
        // 2 is HISTORICAL_AIR, and anything else is "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1 ? this.pathType != 2 ? "null" : "HISTORICAL_AIR" : "HISTORICAL_WEATHER")
                + "' found");
    }
}
