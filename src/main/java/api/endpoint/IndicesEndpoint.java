/*
 * Maps the index PathSelector.select gives for pathType to the one-day or three-day indices path
 * and returns the IndicesParams unchanged.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import params.indices.IndicesParams;

public final class IndicesEndpoint implements Endpoint {
    public final int pathType;
    public final IndicesParams params;

    public IndicesEndpoint(int pathType, IndicesParams params) {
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
            return "v7/sdk5/indices/1d";
        }
        if (pathType == 1) {
            return "v7/sdk5/indices/3d";
        }
        // Thrown for any other index; raw id 1 is labelled INDICES_1D, 2 is labelled INDICES_3D,
        // and any other id reads "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1 ? this.pathType != 2 ? "null" : "INDICES_3D" : "INDICES_1D")
                + "' found");
    }
}
