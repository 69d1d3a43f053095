package weather.client;

import com.qweather.sdk.response.error.ErrorResponse;

/**
 * Outcome of one request: the parsed response, the API's error answer (or the client's own
 * tooManyRequests), or an exception (no token, network, parsing).
 */
public interface ResultCallback<T> {
    void onSuccess(T response);

    void onError(ErrorResponse error);

    void onError(Throwable throwable);
}
