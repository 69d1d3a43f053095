/*
 * Each test gets its own server, client and cleared rate-limit state, in a fixed order. Before
 * each test the server starts, the JVM is told to trust its certificate store, the app is signed
 * and then a client is built with a fixed token. After each test the client's threads and pooled
 * connections are released and the singleton is cleared. call() and ok() turn the client's
 * callbacks into a blocking wait, so tests read results in line.
 */
package weather.client;

import android.content.Context;

import com.qweather.sdk.response.error.ErrorResponse;

import http.RateLimiter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.weather.WeatherApiStandIn;

/** Starts the weather API stand-in, builds a client for it and waits for call results. */
@RunWith(RobolectricTestRunner.class)
public abstract class WeatherTestBase {
    static final String TOKEN = "test-token";
    String host;
    Context context;
    WeatherClient client;

    @Before
    public void startStandIn() throws Exception {
        // The server is given TOKEN; requests carrying any other token get 401, as
        // errorsAndRateLimit shows.
        host = WeatherApiStandIn.start(TOKEN);
        // These trust-store properties are set before the client is built, so its HTTPS
        // connections can accept the server's certificate.
        System.setProperty("javax.net.ssl.trustStore", WeatherApiStandIn.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", WeatherApiStandIn.TRUST_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        context = RuntimeEnvironment.getApplication();
        // Signing has to come before the client is built, because the constructor throws when the
        // package has no signatures (see WeatherClientTest.setup).
        WeatherApiStandIn.signApp(context);
        // The deadline is static, so without this reset a block from an earlier test would carry
        // over into this one.
        RateLimiter.availableTime = Long.MIN_VALUE;
        client = new WeatherClient(context, host).setTokenProvider(() -> TOKEN);
    }

    @After
    public void stopClient() {
        // Shutting down the dispatcher and evicting pooled connections keeps one test's calls and
        // sockets from reaching the next test's server; clearing instance lets getInstance build
        // afresh.
        client.httpClient.dispatcher().executorService().shutdown();
        client.httpClient.connectionPool().evictAll();
        WeatherClient.instance = null;
    }

    /** What one call reported. */
    static final class Result<T> implements ResultCallback<T> {
        /**
         * Counted down by whichever of the three callbacks fires, which releases the wait in
         * call().
         */
        final CountDownLatch done = new CountDownLatch(1);
        T response;
        ErrorResponse error;
        Throwable throwable;

        @Override
        public void onSuccess(T response) {
            this.response = response;
            done.countDown();
        }

        @Override
        public void onError(ErrorResponse error) {
            this.error = error;
            done.countDown();
        }

        @Override
        public void onError(Throwable throwable) {
            this.throwable = throwable;
            done.countDown();
        }
    }

    /** Makes one call, e.g. call(client::getWeatherNow, params), and waits for what it reports. */
    static <P, T> Result<T> call(BiConsumer<P, ResultCallback<T>> method, P params) throws InterruptedException {
        Result<T> result = new Result<>();
        method.accept(params, result);
        // Twenty seconds bounds a call that never reports back, failing the test instead of
        // hanging it.
        if (!result.done.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("no answer");
        }
        return result;
    }

    /** Makes one call that must succeed and returns its response. */
    static <P, T> T ok(BiConsumer<P, ResultCallback<T>> method, P params) throws InterruptedException {
        Result<T> result = call(method, params);
        // A null response means an error or a throwable arrived; the error's detail, if there is
        // one, becomes the message and the throwable becomes the cause.
        if (result.response == null) {
            throw new AssertionError(result.error != null ? result.error.getError().getDetail() : "failed", result.throwable);
        }
        return result.response;
    }
}
