/*
 * Builds a station air-quality path by appending the location from LocationIdParams, with no path
 * id or PathSelector lookup involved.
 */
package api.endpoint;

import weather.params.QueryParams;
import params.location.LocationIdParams;

public final class StationEndpoint implements Endpoint {
    public final LocationIdParams params;

    public StationEndpoint(LocationIdParams params) {
        this.params = params;
    }

    @Override
    public final QueryParams getParams() {
        return this.params;
    }

    @Override
    public final String getPath() {
        LocationIdParams locationIdParams = this.params;
        if (!(locationIdParams instanceof LocationIdParams)) {
            throw new RuntimeException("wrong parameter '" + String.valueOf(this.params.getClass()) + "' found");
        }
        // The location is appended exactly as getLocation returns it, e.g. a location of 12345
        // gives airquality/v1/sdk5/station/12345.
        return "airquality/v1/sdk5/station/" + locationIdParams.getLocation();
    }
}
