/*
 * Checks three rules without network calls. RateLimiter starts blocking only at the THRESHOLD-th
 * error, and its delay grows from FIRST_DELAY_MS to twice that before it is capped at
 * MAX_DELAY_MS. Params objects turn into query maps holding only the fields that were set.
 * Endpoints map a numeric id to a relative path and throw for an id with no path.
 */
package weather.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import api.endpoint.AirEndpoint;
import api.endpoint.AstronomyEndpoint;
import api.endpoint.WeatherEndpoint;

import com.qweather.sdk.basic.Indices;
import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Unit;

import http.RateLimiter;

import java.util.Map;

import org.junit.Test;

import params.astro.LangCoordinateParams;
import params.indices.IndicesParams;
import params.location.LocationParams;
import weather.params.weather.WeatherParams;

public class RulesTest {

    @Test
    public void rateLimiterBlocksFromThresholdWithGrowingCappedDelay() {
        // availableTime is static and shared by every limiter, so it is reset first; the loop
        // below expects Long.MIN_VALUE to mean not blocked.
        RateLimiter.availableTime = Long.MIN_VALUE;
        RateLimiter limiter = new RateLimiter();
        // The first THRESHOLD - 1 errors leave the deadline untouched, so the THRESHOLD-th error
        // is the first one to block.
        for (int i = 1; i < RateLimiter.THRESHOLD; i++) {
            limiter.recordError();
            assertEquals(Long.MIN_VALUE, RateLimiter.availableTime);
        }
        assertNextErrorBlocks(limiter, RateLimiter.FIRST_DELAY_MS);
        assertNextErrorBlocks(limiter, 2 * RateLimiter.FIRST_DELAY_MS);
        // After forty more errors the delay has reached its cap, so the next error blocks for
        // exactly MAX_DELAY_MS.
        for (int i = 0; i < 40; i++) {
            limiter.recordError();
        }
        assertNextErrorBlocks(limiter, RateLimiter.MAX_DELAY_MS);
        // Restores the shared static so the next test starts unblocked.
        RateLimiter.availableTime = Long.MIN_VALUE;
    }

    /** One more error blocks for delay ms from the moment it is recorded. */
    static void assertNextErrorBlocks(RateLimiter limiter, long delay) {
        // Reading the clock on both sides of recordError allows for the time the call takes, so
        // the deadline must lie between before + delay and after + delay.
        long before = System.currentTimeMillis();
        limiter.recordError();
        long after = System.currentTimeMillis();
        long blocked = RateLimiter.availableTime;
        assertTrue("blocked for " + (blocked - before), blocked >= before + delay && blocked <= after + delay);
    }

    @Test
    public void paramsMaps() {
        // Lang and unit that were never set are left out of the map rather than sent empty.
        assertEquals(Map.of("location", "10001"), new WeatherParams("10001").toMap());
        // Enum values appear in their wire form, for example Unit.IMPERIAL as i.
        assertEquals(Map.of("location", "10001", "lang", "zh-hant", "unit", "i"),
                new WeatherParams("10001").setLang(Lang.ZH_HANT).setUnit(Unit.IMPERIAL).toMap());
        assertEquals(Map.of("location", "10001", "date", "20240621", "lang", "fil"),
                new LangCoordinateParams("10001", "20240621").setLang(Lang.FIL).toMap());
        // Several Indices are joined with commas in argument order: ALL, SPT, UV and SPI are
        // expected as 0,1,5,16.
        assertEquals("0,1,5,16", new IndicesParams("10001", Indices.ALL, Indices.SPT, Indices.UV, Indices.SPI).toMap().get("type"));
    }

    @Test
    public void pathsAreRelativeAndUnknownIdsThrow() {
        WeatherParams params = new WeatherParams("10001");
        // Paths have no leading slash, and the first constructor argument picks the path; here id
        // 2 gives the five-day air path.
        assertEquals("v7/sdk5/air/5d", new AirEndpoint(2, new LocationParams("10001")).getPath());
        assertEquals("v7/sdk5/astronomy/sun", new AstronomyEndpoint(1, params).getPath());
        // Id 10 has no path, so the path looked up is null and the message shows it as 'null'; id
        // 0 throws as well.
        RuntimeException unknown = assertThrows(RuntimeException.class, () -> new WeatherEndpoint(10, params).getPath());
        assertEquals("unknown path 'null' found", unknown.getMessage());
        assertThrows(RuntimeException.class, () -> new WeatherEndpoint(0, params).getPath());
    }
}
