/*
 * Chooses the tide or currents path by the index PathSelector.select returns for pathType, and
 * returns the OceanParams as stored.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import weather.params.ocean.OceanParams;

public final class OceanEndpoint implements Endpoint {
    public final int pathType;
    public final OceanParams params;

    public OceanEndpoint(int pathType, OceanParams params) {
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
            return "v7/sdk5/ocean/tide";
        }
        if (pathType == 1) {
            return "v7/sdk5/ocean/currents";
        }
        // Indexes other than 0 and 1 end here; raw id 1 names OCEAN_TIDE, 2 names OCEAN_CURRENTS,
        // and any other id names "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1 ? this.pathType != 2 ? "null" : "OCEAN_CURRENTS" : "OCEAN_TIDE")
                + "' found");
    }
}
