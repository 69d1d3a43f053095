/*
 * Resolves a numeric path id to one of two air request paths and returns the stored location
 * parameters unchanged.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import params.location.LocationParams;

public final class AirEndpoint implements Endpoint {
    // 1-based path id, turned into an index by PathSelector.select
    public final int pathType;
    public final LocationParams params;

    public AirEndpoint(int pathType, LocationParams params) {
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
            return "v7/sdk5/air/now";
        }
        if (pathType == 1) {
            return "v7/sdk5/air/5d";
        }
        // Reached when select returns anything but 0 or 1; the label comes from the raw pathType,
        // so 1 reads AIR_NOW, 2 reads AIR_5D and any other id reads "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1 ? this.pathType != 2 ? "null" : "AIR_5D" : "AIR_NOW") + "' found");
    }
}
