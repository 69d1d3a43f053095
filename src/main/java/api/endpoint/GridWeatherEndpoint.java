/*
 * Chooses a grid-weather path, either current conditions or a 3-day, 7-day, 24-hour or 72-hour
 * span, from the index PathSelector.select gives for pathType; the CoordinateUnitParams are
 * returned as stored and play no part in the path.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import params.unit.CoordinateUnitParams;

public final class GridWeatherEndpoint implements Endpoint {
    public final int pathType;
    public final CoordinateUnitParams params;

    public GridWeatherEndpoint(int pathType, CoordinateUnitParams params) {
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
            return "v7/sdk5/grid-weather/now";
        }
        if (pathType == 1) {
            return "v7/sdk5/grid-weather/3d";
        }
        if (pathType == 2) {
            return "v7/sdk5/grid-weather/7d";
        }
        if (pathType == 3) {
            return "v7/sdk5/grid-weather/24h";
        }
        if (pathType == 4) {
            return "v7/sdk5/grid-weather/72h";
        }
        // Reached for indexes outside 0 to 4; the nested conditionals read the raw id, so ids 1
        // through 5 give GRID_WEATHER_NOW through GRID_WEATHER_72H in the same order as the paths,
        // and any other id gives "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1
                ? this.pathType != 2
                ? this.pathType != 3 ? this.pathType != 4 ? this.pathType != 5 ? "null" : "GRID_WEATHER_72H"
                : "GRID_WEATHER_24H"
                : "GRID_WEATHER_7D"
                : "GRID_WEATHER_3D"
                : "GRID_WEATHER_NOW")
                + "' found");
    }
}
