package weather.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.qweather.sdk.response.weather.WeatherNowResponse;

import http.RateLimiter;

import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;

import weather.params.weather.WeatherParams;

public class WeatherClientTest extends WeatherTestBase {
    final WeatherParams beijing = new WeatherParams("10001");

    @Test
    public void setup() throws Exception {
        PackageManager pm = context.getPackageManager();
        byte[] signature = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(signature)) {
            sha1.append(sha1.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        assertEquals(sha1.toString(), client.certFingerprint);
        assertEquals("com.video.lizhi", client.packageName);

        WeatherClient first = WeatherClient.getInstance(context, host);
        assertSame(first, WeatherClient.getInstance(context, "other.example"));
        assertEquals(host, first.host);
        WeatherClient.instance = null;

        shadowOf(pm).getInternalMutablePackageInfo(context.getPackageName()).signatures = null;
        assertThrows(RuntimeException.class, () -> new WeatherClient(context, host));
    }

    @Test
    public void errors() throws Exception {
        client.setTokenProvider(null);
        Result<WeatherNowResponse> noToken = new Result<>();
        client.getWeatherNow(beijing, noToken);
        assertEquals("'token' required", noToken.throwable.getMessage());

        IllegalStateException failure = new IllegalStateException("no token today");
        client.setTokenProvider(() -> {
            throw failure;
        });
        Result<WeatherNowResponse> thrown = new Result<>();
        client.getWeatherNow(beijing, thrown);
        assertSame(failure, thrown.throwable);

        client.setTokenProvider(() -> "stolen-token");
        Result<WeatherNowResponse> unauthorized = call(cb -> client.getWeatherNow(beijing, cb));
        assertEquals(401, unauthorized.error.getError().getStatus());
        assertEquals("Unauthorized", unauthorized.error.getError().getTitle());

        client.setTokenProvider(() -> TOKEN);
        Result<WeatherNowResponse> missing = call(cb -> client.getWeatherNow(new WeatherParams(null), cb));
        assertEquals(400, missing.error.getError().getStatus());
        assertEquals(List.of("location"), missing.error.getError().getInvalidParams());
        assertEquals("401 counts, 400 does not", 1, client.rateLimiter.errorCount);
    }

    @Test
    public void rateLimit() throws Exception {
        client.setTokenProvider(() -> "stolen-token");
        for (int i = 0; i < RateLimiter.THRESHOLD; i++) {
            Result<WeatherNowResponse> refused = call(cb -> client.getWeatherNow(beijing, cb));
            assertEquals(401, refused.error.getError().getStatus());
        }
        Result<WeatherNowResponse> blocked = new Result<>();
        client.getWeatherNow(beijing, blocked);
        assertEquals("answered at once, nothing sent", 0, blocked.done.getCount());
        assertEquals(429, blocked.error.getError().getStatus());

        client.setTokenProvider(() -> TOKEN);
        Result<WeatherNowResponse> stillBlocked = call(cb -> client.getWeatherNow(beijing, cb));
        assertEquals(429, stillBlocked.error.getError().getStatus());
        while (System.currentTimeMillis() <= RateLimiter.availableTime) {
            Thread.sleep(50);
        }
        WeatherNowResponse passed = ok(cb -> client.getWeatherNow(beijing, cb));
        assertEquals("200", passed.getCode());
        assertEquals(0, client.rateLimiter.errorCount);
        assertEquals(Long.MIN_VALUE, RateLimiter.availableTime);
    }
}
