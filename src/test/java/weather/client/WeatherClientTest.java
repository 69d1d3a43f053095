/*
 * Checks what the client sends and how it fails. Requests carry headers built from the token and
 * the app's signing certificate, getInstance keeps one instance, and calls fail for a missing or
 * throwing token provider, bad params and rate limiting. The rate-limit checks rely on the static
 * RateLimiter.availableTime and the client's errorCount; both start fresh because WeatherTestBase
 * resets the deadline and builds a new client before each test.
 */
package weather.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import http.RateLimiter;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import stub.weather.WeatherApiStandIn;
import weather.params.weather.WeatherParams;

public class WeatherClientTest extends WeatherTestBase {
    final WeatherParams beijing = new WeatherParams("10001");

    @Test
    public void setup() throws Exception {
        assertEquals("200", ok(client::getWeatherNow, beijing).getCode());
        // WeatherApiStandIn.last holds the most recent request the server received.
        RecordedRequest sent = WeatherApiStandIn.last;
        assertEquals("Bearer " + TOKEN, sent.getHeader("Authorization"));
        assertEquals(context.getPackageName(), sent.getHeader("X-Android-Package-Name"));
        // The certificate header must be twenty uppercase hex bytes joined by colons.
        assertTrue(sent.getHeader("X-Android-Cert").matches("([0-9A-F]{2}:){19}[0-9A-F]{2}"));
        assertEquals("5.1.0", sent.getHeader("SdkVersion"));

        // getInstance returns the instance it already built even when asked for another host;
        // stopClient clears WeatherClient.instance after each test.
        assertSame(WeatherClient.getInstance(context, host), WeatherClient.getInstance(context, "other.example"));
        // Once the package's signatures are removed, building a client throws, so the constructor
        // depends on a signing certificate.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = null;
        assertThrows(RuntimeException.class, () -> new WeatherClient(context, host));
    }

    @Test
    public void errorsAndRateLimit() throws Exception {
        // A null provider and a throwing one both end in onError(Throwable), and the provider's
        // own exception is passed on unchanged, as assertSame checks.
        client.setTokenProvider(null);
        assertEquals("'token' required", call(client::getWeatherNow, beijing).throwable.getMessage());
        IllegalStateException failure = new IllegalStateException("no token today");
        client.setTokenProvider(() -> {
            throw failure;
        });
        assertSame(failure, call(client::getWeatherNow, beijing).throwable);

        client.setTokenProvider(() -> TOKEN);
        // A null location is rejected by the server, which lists location among the invalid
        // params.
        assertEquals(List.of("location"), call(client::getWeatherNow, new WeatherParams(null)).error.getError().getInvalidParams());
        client.setTokenProvider(() -> "stolen-token");
        // THRESHOLD answers of 401 for a wrong token bring errorCount to exactly THRESHOLD, while
        // the earlier rejected-params answer added nothing.
        for (int i = 0; i < RateLimiter.THRESHOLD; i++) {
            assertEquals(401, call(client::getWeatherNow, beijing).error.getError().getStatus());
        }
        assertEquals("401 counts, 400 does not", RateLimiter.THRESHOLD, client.rateLimiter.errorCount);

        client.setTokenProvider(() -> TOKEN);
        RecordedRequest lastSent = WeatherApiStandIn.last;
        // The client is now blocked, so even with a valid token the call fails locally with 429
        // and no request reaches the server.
        assertEquals(429, call(client::getWeatherNow, beijing).error.getError().getStatus());
        assertSame("nothing sent", lastSent, WeatherApiStandIn.last);
        // Waits out the deadline; the next success then resets errorCount to 0 and availableTime
        // to Long.MIN_VALUE.
        while (System.currentTimeMillis() <= RateLimiter.availableTime) {
            Thread.sleep(50);
        }
        assertEquals("200", ok(client::getWeatherNow, beijing).getCode());
        assertEquals(0, client.rateLimiter.errorCount);
        assertEquals(Long.MIN_VALUE, RateLimiter.availableTime);
    }
}
