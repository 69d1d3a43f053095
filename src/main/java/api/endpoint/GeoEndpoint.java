/*
 * Resolves city lookup, top-city, POI lookup and POI range paths from the index
 * PathSelector.select gives for pathType, and returns the stored parameters for the query.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;

public final class GeoEndpoint implements Endpoint {
    public final int pathType;
    public final QueryParams params;

    public GeoEndpoint(int pathType, QueryParams params) {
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
            return "geo/v2/sdk5/city/lookup";
        }
        if (pathType == 1) {
            return "geo/v2/sdk5/city/top";
        }
        if (pathType == 2) {
            return "geo/v2/sdk5/poi/lookup";
        }
        if (pathType == 3) {
            return "geo/v2/sdk5/poi/range";
        }
        // Any index outside 0 to 3 ends here; the raw id picks the label, e.g. id 4 yields
        // "unknown path 'POI_RANGE' found" and id 7 yields 'null'.
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1
                ? this.pathType != 2 ? this.pathType != 3 ? this.pathType != 4 ? "null" : "POI_RANGE" : "POI_LOOKUP"
                : "CITY_TOP"
                : "CITY_LOOKUP")
                + "' found");
    }
}
