/*
 * Serves a single minutely path with no path id field, so getPath always asks PathSelector.select
 * about id 1 and returns the stored parameters as they are.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import params.coordinate.CoordinateLocationParams;

public final class MinutelyEndpoint implements Endpoint {
    public final CoordinateLocationParams params;

    public MinutelyEndpoint(CoordinateLocationParams params) {
        this.params = params;
    }

    @Override
    public final QueryParams getParams() {
        return this.params;
    }

    @Override
    public final String getPath() {
        // this endpoint has a single path, id 1
        if (PathSelector.select(1) == 0) {
            return "v7/sdk5/minutely/5m";
        }
        // Thrown when select(1) is not 0; the label is fixed because there is only one path.
        throw new RuntimeException("unknown path '" + "MINUTELY" + "' found");
    }
}
