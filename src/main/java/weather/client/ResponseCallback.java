/*
 * Bridges an OkHttp call to a ResultCallback. A 200 body is parsed with the client's Gson into the
 * requested class and passed to onSuccess. Any other status is parsed as an ErrorResponse and
 * passed to onError, and transport failures or parse exceptions also go to onError. A 200 clears
 * the client's rate limiter state and statuses above 400 record an error on it, so this class
 * feeds the outcomes that WeatherClient.execute checks.
 */
package weather.client;

import android.util.Log;

import http.RateLimiter;

import com.qweather.sdk.response.error.ErrorResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseCallback implements Callback {
    public final WeatherClient client;
    public final ResultCallback callback;
    public final Class responseType;

    public ResponseCallback(WeatherClient weatherClient, ResultCallback resultCallback, Class responseCls) {
        client = weatherClient;
        callback = resultCallback;
        responseType = responseCls;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        if (client.debugLogging) {
            Log.e("QWeather", "Request on failure with Exception:" + exception.getLocalizedMessage());
        }

        try {
            // Anything the caller's handler throws is discarded here, so it does not propagate out
            // of onFailure.
            callback.onError(exception);
        } catch (Throwable ignored) {}
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String data;

        try {
            ResponseBody body = response.body();
            data = body.string();

            if (client.debugLogging) {
                Log.i("QWeather", "Request response code is " + response.code() + " with data:\n" + data);
            }

            switch (response.code()) {
                case 200:
                    client.rateLimiter.log("Reset");
                    // Long.MIN_VALUE lets the time check in execute pass for any clock value.
                    RateLimiter.availableTime = Long.MIN_VALUE;
                    client.rateLimiter.errorCount = 0;

                    Object result = client.gson.fromJson(data, responseType);

                    callback.onSuccess(result);

                    break;
                default:
                    // A status of 400 itself, or any other non-200 status at or below it, is still
                    // reported but is not counted by the limiter.
                    if (response.code() > 400) {
                        client.rateLimiter.recordError();
                    }

                    ErrorResponse error = client.gson.fromJson(data, ErrorResponse.class);

                    callback.onError(error);
                    break;
            }
        } catch (Exception exception) {
            if (client.debugLogging) {
                Log.e("QWeather", "Failed exception: " + exception.getLocalizedMessage());
            }

            callback.onError(exception);
        }
    }
}
