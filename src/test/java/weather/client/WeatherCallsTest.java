/*
 * Calls each WeatherClient method against the local server that WeatherTestBase starts, and checks
 * one telling field of each response. Link suffixes show which location reached the server, list
 * sizes show which forecast length a method picked, and dates echo the requested day. Where an
 * endpoint needs an id, one call supplies it to the next, as with air stations, warnings and
 * storms. ok() fails the test on any error, and call() is used only where an error answer is the
 * expected outcome.
 */
package weather.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qweather.sdk.basic.Basin;
import com.qweather.sdk.basic.Indices;
import com.qweather.sdk.basic.Poi;
import com.qweather.sdk.basic.Range;
import com.qweather.sdk.response.grid.GridNowResponse;
import com.qweather.sdk.response.historical.HistoricalWeatherResponse;
import com.qweather.sdk.response.minutely.MinutelyResponse;
import com.qweather.sdk.response.tropical.StormTrackResponse;
import com.qweather.sdk.response.weather.WeatherNowResponse;

import java.util.List;

import org.junit.Test;

import params.astro.AstroTimeParams;
import params.astro.LangCoordinateParams;
import params.basin.BasinYearParams;
import params.coordinate.CoordinateLocationParams;
import params.daterange.DateLocationParams;
import params.daterange.DateLocationUnitParams;
import params.indices.IndicesParams;
import params.location.CoordinateParams;
import params.location.LocationIdParams;
import params.location.LocationParams;
import params.search.GeoOptionsParams;
import params.search.GeoQueryParams;
import params.search.PoiRadiusParams;
import params.search.PoiSearchParams;
import params.unit.CoordinateUnitParams;
import weather.client.params.astro.AstroLocationParams;
import weather.client.params.basin.StormTrackParams;
import weather.client.params.warning.WarningListParams;
import weather.client.params.warning.WarningParams;
import weather.params.ocean.OceanParams;
import weather.params.weather.WeatherParams;

/** Every call of WeatherClient against the stand-in; Beijing is 10001 in its places.csv. */
public class WeatherCallsTest extends WeatherTestBase {
    final WeatherParams beijing = new WeatherParams("10001");
    /**
     * Longitude comes first and latitude second, as the expected link suffix 116.41,39.92 shows.
     */
    final CoordinateUnitParams grid = new CoordinateUnitParams(116.41, 39.92);
    /**
     * The day is given in yyyyMMdd form, and responses return it as 2024-06-20.
     */
    final String day = "20240620";

    @Test
    public void weatherNow() throws Exception {
        WeatherNowResponse now = ok(client::getWeatherNow, beijing);
        // The fxLink ends with the requested location id, which shows the params reached the
        // server.
        assertTrue(now.getFxLink().endsWith("/10001"));
        assertNotNull(now.getNow().getTemp());
    }

    @Test
    public void daily() throws Exception {
        // Each daily method is paired by position with its expected day count (forecast 3, trend
        // 7, extended 10, alt 15, legacy 30), so a method wired to the wrong endpoint changes the
        // list.
        assertEquals(List.of(3, 7, 10, 15, 30), List.of(ok(client::getWeatherDailyForecast, beijing).getDaily().size(),
                ok(client::getWeatherDailyTrend, beijing).getDaily().size(), ok(client::getWeatherDailyExtended, beijing).getDaily().size(),
                ok(client::getWeatherDailyAlt, beijing).getDaily().size(), ok(client::getWeatherDailyLegacy, beijing).getDaily().size()));
    }

    @Test
    public void hourly() throws Exception {
        // Hourly counts in the same order: forecast 24, alt 72, trend 168.
        assertEquals(List.of(24, 72, 168), List.of(ok(client::getWeatherHourlyForecast, beijing).getHourly().size(),
                ok(client::getWeatherHourlyAlt, beijing).getHourly().size(), ok(client::getWeatherHourlyTrend, beijing).getHourly().size()));
    }

    @Test
    public void grid() throws Exception {
        GridNowResponse now = ok(client::getGridNowWeather, grid);
        assertTrue(now.getFxLink().endsWith("/116.41,39.92"));
        assertNotNull(now.getNow().getTemp());
        // For grid calls, alt gives 3 days, daily forecast 7, hourly forecast 24 and hourly
        // weather 72.
        assertEquals(List.of(3, 7, 24, 72), List.of(ok(client::getGridDailyAlt, grid).getDaily().size(),
                ok(client::getGridDailyForecast, grid).getDaily().size(), ok(client::getGridHourlyForecast, grid).getHourly().size(),
                ok(client::getGridHourlyWeather, grid).getHourly().size()));
    }

    @Test
    public void minutely() throws Exception {
        // Minutely takes coordinates only and echoes them at the end of its link.
        MinutelyResponse r = ok(client::getMinutely, new CoordinateLocationParams(116.41, 39.92));
        assertTrue(r.getFxLink().endsWith("/116.41,39.92"));
        assertNotNull(r.getMinutely().get(0).getPrecip());
    }

    @Test
    public void historical() throws Exception {
        // Historical weather needs both a location and a date; the daily date comes back in dashed
        // form, and the first hourly time falls on that day.
        HistoricalWeatherResponse weather = ok(client::getHistoricalWeather, new DateLocationUnitParams("10001", day));
        assertEquals("2024-06-20", weather.getWeatherDaily().getDate());
        assertTrue(weather.getWeatherHourly().get(0).getTime().startsWith("2024-06-20T"));
        assertTrue(ok(client::getHistoricalAir, new DateLocationParams("10001", day)).getAirHourly().get(0).getPubTime().startsWith("2024-06-20T"));
    }

    @Test
    public void airV7() throws Exception {
        assertNotNull(ok(client::getAirNowWeather, new LocationParams("10001")).getStation().get(0).getAqi());
        assertEquals(5, ok(client::getAirDaily, new LocationParams("10001")).getDaily().size());
    }

    @Test
    public void airV1AndStations() throws Exception {
        CoordinateParams here = new CoordinateParams(116.41, 39.92);
        // The first station id from the v1 current answer feeds the stations call, so this test
        // needs the current air data to list at least one station.
        String station = ok(client::getAirV1Current, here).getStations().get(0).getId();
        assertNotNull(ok(client::getAirV1HourlyForecast, here).getHours().get(0).getTime());
        assertNotNull(ok(client::getAirV1DailyForecast, here).getDays().get(0).getDate());
        assertTrue(ok(client::getAirV1Stations, new LocationIdParams(station)).getPollutants().get(0).getConcentration().getValue() > 0);
    }

    @Test
    public void astronomy() throws Exception {
        // Sunrise on the requested day is expected before ten in the morning, since the hour must
        // start with 0.
        assertTrue(ok(client::getAstronomySun, new AstroLocationParams("10001", "20240621")).getSunrise().startsWith("2024-06-21T0"));
        assertTrue(ok(client::getAstronomyMoon, new LangCoordinateParams("10001", "20240622")).getMoonPhase().get(0).getFxTime()
                .startsWith("2024-06-22T"));
        // Index 23, the 24th moon-phase entry of that day, must carry the name 满月.
        assertEquals("满月", ok(client::getAstronomyMoon, new LangCoordinateParams("10001", "20240622")).getMoonPhase().get(23).getName());
        // Beijing near solar noon at the solstice: 90 - 39.92 + 23.44 degrees
        assertEquals(73.5, Double.parseDouble(ok(client::getSolarElevationAngle,
                new AstroTimeParams("116.41,39.92", "20240621", "1214", "0800", "43")).getSolarElevationAngle()), 0.3);
    }

    @Test
    public void indices() throws Exception {
        // Types come back in request order, so index 1 is UV, whose wire type is 5 as in
        // RulesTest.
        assertEquals("5", ok(client::getIndicesDaily, new IndicesParams("10001", Indices.SPT, Indices.UV)).getDaily().get(1).getType());
        // For Indices.ALL the alt method is expected to return 3 * 16 entries.
        assertEquals(3 * 16, ok(client::getIndicesDailyAlt, new IndicesParams("10001", Indices.ALL)).getDaily().size());
    }

    @Test
    public void ocean() throws Exception {
        // Ocean ids carry a prefix for their kind, T for the tide call and C for the currents
        // call, and both use the same day.
        assertTrue(ok(client::getOceanTide, new OceanParams("T10001", day)).getTideTable().get(0).getFxTime().startsWith("2024-06-20T"));
        assertTrue(ok(client::getOceanCurrents, new OceanParams("C10001", day)).getFxLink().endsWith("/C10001"));
    }

    @Test
    public void warnings() throws Exception {
        // The first location id in the CN warning list feeds the single-warning call, whose first
        // title must contain 预警.
        String id = ok(client::getWarningList, new WarningListParams(Range.CN)).getWarningLocList().get(0).getLocationId();
        assertTrue(ok(client::getWarning, new WarningParams(id)).getWarning().get(0).getTitle().contains("预警"));
    }

    @Test
    public void tropical() throws Exception {
        // The first storm of 2024 in the NP basin is looked up by its id; its track reports
        // isActive "0" and starts in 2024.
        String id = ok(client::getStormList, new BasinYearParams(Basin.NP, 2024)).getStorm().get(0).getId();
        StormTrackResponse track = ok(client::getStormTrack, new StormTrackParams(id));
        assertEquals("0", track.getIsActive());
        assertTrue(track.getTrack().get(0).getTime().startsWith("2024-"));
        assertNotNull(ok(client::getStormForecast, new StormTrackParams(id)).getForecast());
    }

    @Test
    public void geo() throws Exception {
        // A one-character query narrowed by setAdm must return location 10005 first.
        assertEquals("10005", ok(client::getGeoCityLookup, new GeoQueryParams("州").setAdm("浙江省")).getLocation().get(0).getId());
        // setNumber caps the top-city list, here at 3 entries.
        assertEquals(3, ok(client::getGeoCityTop, new GeoOptionsParams().setRange(Range.CN).setNumber(3)).getTopCityList().size());
        assertEquals("P10001", ok(client::getGeoPoi, new PoiSearchParams("故宫", Poi.SCENIC).setCity("北京")).getPoi().get(0).getId());
        assertEquals("P10004", ok(client::getGeoPoiNearby, new PoiRadiusParams("121.49,31.24", Poi.SCENIC).setRadius(2)).getPoi().get(0)
                .getId());
        // A Beijing query limited to the US range has no match, so the server answers 404 through
        // onError(ErrorResponse); call() is used because ok() would fail here.
        assertEquals(404, call(client::getGeoCityLookup, new GeoQueryParams("北京").setRange(Range.US)).error.getError().getStatus());
    }
}
