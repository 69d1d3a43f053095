/*
 * Builds air-quality request paths that embed the coordinates from its CoordinateParams, choosing
 * current, hourly or daily data by the index PathSelector.select gives for pathType.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import params.location.CoordinateParams;

public final class AirQualityEndpoint implements Endpoint {
    public final int pathType;
    public final CoordinateParams params;

    public AirQualityEndpoint(int pathType, CoordinateParams params) {
        this.pathType = pathType;
        this.params = params;
    }

    @Override
    public final QueryParams getParams() {
        return this.params;
    }

    @Override
    public final String getPath() {
        CoordinateParams coordinateParams = this.params;
        if (!(coordinateParams instanceof CoordinateParams)) {
            throw new RuntimeException("wrong parameter '" + String.valueOf(this.params.getClass()) + "' found");
        }
        int pathType = PathSelector.select(this.pathType);
        if (pathType == 0) {
            // Longitude comes before latitude in all three variants; e.g. longitude 116.41 and
            // latitude 39.92 at index 0 give airquality/v1/sdk5/current/116.41/39.92, each value
            // in the string form its getter returns.
            return "airquality/v1/sdk5/current/" + coordinateParams.getLongitude() + "/" + coordinateParams.getLatitude();
        }
        if (pathType == 1) {
            return "airquality/v1/sdk5/hourly/" + coordinateParams.getLongitude() + "/" + coordinateParams.getLatitude();
        }
        if (pathType == 2) {
            return "airquality/v1/sdk5/daily/" + coordinateParams.getLongitude() + "/" + coordinateParams.getLatitude();
        }
        // For indexes other than 0 to 2 the label is taken from the raw id: 1 is AIR_V1_CURRENT, 2
        // is AIR_V1_HOURLY, 3 is AIR_V1_DAILY, and anything else is "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1
                ? this.pathType != 2 ? this.pathType != 3 ? "null" : "AIR_V1_DAILY" : "AIR_V1_HOURLY"
                : "AIR_V1_CURRENT")
                + "' found");
    }
}
