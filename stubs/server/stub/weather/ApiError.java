/*
 * Part of the weather API stand-in (see WeatherApiStandIn): an error answer, sent as the API sends
 * it, status and {"error":{"status","type","title","detail","invalidParams"}}.
 */
package stub.weather;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ApiError extends RuntimeException {
    final int status;
    final String title;
    final List<String> invalidParams;

    private ApiError(int status, String title, String detail, List<String> invalidParams) {
        super(detail);
        this.status = status;
        this.title = title;
        this.invalidParams = invalidParams;
    }

    static ApiError invalid(String param) {
        return new ApiError(400, "Bad Request", "Missing or invalid parameter: " + param + ".",
                Collections.singletonList(param));
    }

    static ApiError unauthorized() {
        return new ApiError(401, "Unauthorized", "The token is missing or not valid.", null);
    }

    static ApiError notFound(String detail) {
        return new ApiError(404, "Not Found", detail, null);
    }

    Map<String, Object> json(String host) {
        Map<String, Object> error = Json.o("status", status,
                "type", "https://" + host + "/errors/" + title.toLowerCase().replace(' ', '-'),
                "title", title, "detail", getMessage());
        if (invalidParams != null) {
            error.put("invalidParams", invalidParams);
        }
        return Json.o("error", error);
    }
}
