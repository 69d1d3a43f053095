/*
 * Maps a path id to one of nine weather paths, current conditions plus spans of 3 to 30 days and
 * of 24 to 168 hours, using the index PathSelector.select returns; the WeatherParams are returned
 * as stored.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;
import weather.params.weather.WeatherParams;

public final class WeatherEndpoint implements Endpoint {
    public final int pathType;
    public final WeatherParams params;

    public WeatherEndpoint(int pathType, WeatherParams params) {
        this.pathType = pathType;
        this.params = params;
    }

    @Override
    public final QueryParams getParams() {
        return this.params;
    }

    @Override
    public final String getPath() {
        // The switch runs on the selected index, not on pathType, so the case numbers here are
        // indexes 0 to 8, while the label switch below uses raw ids 1 to 9.
        switch (PathSelector.select(this.pathType)) {
            case 0:
                return "v7/sdk5/weather/now";
            case 1:
                return "v7/sdk5/weather/3d";
            case 2:
                return "v7/sdk5/weather/7d";
            case 3:
                return "v7/sdk5/weather/10d";
            case 4:
                return "v7/sdk5/weather/15d";
            case 5:
                return "v7/sdk5/weather/30d";
            case 6:
                return "v7/sdk5/weather/24h";
            case 7:
                return "v7/sdk5/weather/72h";
            case 8:
                return "v7/sdk5/weather/168h";
            // Any index outside 0 to 8 lands here, and the method throws instead of returning a
            // path.
            default:
                String label;
                // The label comes from the raw id, so the message can be traced back to the
                // pathType value; e.g. pathType 9 whose index falls outside 0 to 8 gives "unknown
                // path 'WEATHER_168H' found", and an id of 0 or 10 gives 'null'.
                switch (this.pathType) {
                    case 1:
                        label = "WEATHER_NOW";
                        break;
                    case 2:
                        label = "WEATHER_3D";
                        break;
                    case 3:
                        label = "WEATHER_7D";
                        break;
                    case 4:
                        label = "WEATHER_10D";
                        break;
                    case 5:
                        label = "WEATHER_15D";
                        break;
                    case 6:
                        label = "WEATHER_30D";
                        break;
                    case 7:
                        label = "WEATHER_24H";
                        break;
                    case 8:
                        label = "WEATHER_72H";
                        break;
                    case 9:
                        label = "WEATHER_168H";
                        break;
                    default:
                        label = "null";
                        break;
                }
                throw new RuntimeException("unknown path '" + label + "' found");
        }
    }
}
