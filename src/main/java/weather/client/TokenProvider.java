/*
 * Supplies the bearer token that WeatherClient.execute fetches for every request.
 */
package weather.client;

public interface TokenProvider {
    String getToken();
}
