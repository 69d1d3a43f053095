package weather.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import api.endpoint.AirEndpoint;
import api.endpoint.AstronomyEndpoint;
import api.endpoint.WeatherEndpoint;

import com.qweather.sdk.basic.Indices;
import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Range;
import com.qweather.sdk.basic.Unit;

import http.RateLimiter;

import java.util.Map;

import org.junit.Test;

import params.astro.LangCoordinateParams;
import params.indices.IndicesParams;
import params.location.LocationParams;
import weather.client.params.astro.AstroLocationParams;
import weather.client.params.basin.StormTrackParams;
import weather.client.params.warning.WarningListParams;
import weather.client.params.warning.WarningParams;
import weather.params.ocean.OceanParams;
import weather.params.weather.WeatherParams;

public class RulesTest {

    @Test
    public void rateLimiterBlocksFromThresholdWithGrowingCappedDelay() throws Exception {
        RateLimiter.availableTime = Long.MIN_VALUE;
        RateLimiter limiter = new RateLimiter();
        for (int i = 1; i < RateLimiter.THRESHOLD; i++) {
            limiter.recordError();
            assertEquals(Long.MIN_VALUE, RateLimiter.availableTime);
        }
        long now = System.currentTimeMillis();
        limiter.recordError();
        assertEquals(now + RateLimiter.FIRST_DELAY_MS, RateLimiter.availableTime, 200);
        limiter.recordError();
        assertEquals(now + 2 * RateLimiter.FIRST_DELAY_MS, RateLimiter.availableTime, 200);
        for (int i = 0; i < 40; i++) {
            limiter.recordError();
        }
        assertEquals(now + RateLimiter.MAX_DELAY_MS, RateLimiter.availableTime, 200);

        RateLimiter shared = new RateLimiter();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    shared.recordError();
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals("no error lost between OkHttp threads", 20000, shared.errorCount);
        RateLimiter.availableTime = Long.MIN_VALUE;
    }

    @Test
    public void paramsMaps() {
        assertEquals(Map.of("location", "10001"), new WeatherParams("10001").toMap());
        assertEquals(Map.of("location", "10001", "lang", "zh-hant", "unit", "i"),
                new WeatherParams("10001").setLang(Lang.ZH_HANT).setUnit(Unit.IMPERIAL).toMap());
        assertEquals(Map.of("location", "10001", "lang", "en"), new WarningParams("10001").setLang(Lang.EN).toMap());
        assertEquals(Map.of("range", "cn"), new WarningListParams(Range.CN).toMap());
        assertThrows(NullPointerException.class, () -> new WarningListParams(null).toMap());
        assertEquals(Map.of("stormid", "NP_2101"), new StormTrackParams("NP_2101").toMap());
        assertEquals(Map.of("location", "T10001", "date", "20240621"), new OceanParams("T10001", "20240621").toMap());
        assertEquals(Map.of("location", "10001", "date", "20240621"), new AstroLocationParams("10001", "20240621").toMap());
        assertEquals(Map.of("location", "10001", "date", "20240621", "lang", "fil"),
                new LangCoordinateParams("10001", "20240621").setLang(Lang.FIL).toMap());
        assertEquals("0,1,5,16", new IndicesParams("10001", Indices.ALL, Indices.SPT, Indices.UV, Indices.SPI).toMap().get("type"));
    }

    @Test
    public void pathIdsAreOneBasedAndRelative() {
        WeatherParams params = new WeatherParams("10001");
        assertEquals("v7/sdk5/weather/now", new WeatherEndpoint(1, params).getPath());
        assertEquals("v7/sdk5/weather/168h", new WeatherEndpoint(9, params).getPath());
        assertEquals("v7/sdk5/air/5d", new AirEndpoint(2, new LocationParams("10001")).getPath());
        assertEquals("v7/sdk5/astronomy/sun", new AstronomyEndpoint(1, params).getPath());
        RuntimeException unknown = assertThrows(RuntimeException.class, () -> new WeatherEndpoint(10, params).getPath());
        assertEquals("unknown path 'null' found", unknown.getMessage());
        assertThrows(RuntimeException.class, () -> new WeatherEndpoint(0, params).getPath());
    }
}
