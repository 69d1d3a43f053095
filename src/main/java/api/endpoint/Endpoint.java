/*
 * Pairs a request's query parameters with the relative path string that goes with them.
 */
package api.endpoint;

import weather.params.QueryParams;

public interface Endpoint {
    QueryParams getParams();

    String getPath();
}
