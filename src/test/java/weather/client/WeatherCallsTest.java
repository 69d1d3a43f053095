package weather.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qweather.sdk.basic.Basin;
import com.qweather.sdk.basic.Indices;
import com.qweather.sdk.basic.Poi;
import com.qweather.sdk.basic.Range;
import com.qweather.sdk.basic.Unit;
import com.qweather.sdk.response.air.AirDailyResponse;
import com.qweather.sdk.response.air.AirNowResponse;
import com.qweather.sdk.response.air.v1.AirV1CurrentResponse;
import com.qweather.sdk.response.air.v1.AirV1DailyResponse;
import com.qweather.sdk.response.air.v1.AirV1HourlyResponse;
import com.qweather.sdk.response.air.v1.AirV1StationResponse;
import com.qweather.sdk.response.astronomy.AstronomyMoonResponse;
import com.qweather.sdk.response.astronomy.AstronomySolarElevationAngleResponse;
import com.qweather.sdk.response.astronomy.AstronomySunResponse;
import com.qweather.sdk.response.geo.GeoCityLookupResponse;
import com.qweather.sdk.response.geo.GeoCityTopResponse;
import com.qweather.sdk.response.geo.GeoPoiResponse;
import com.qweather.sdk.response.grid.GridDailyResponse;
import com.qweather.sdk.response.grid.GridHourlyResponse;
import com.qweather.sdk.response.grid.GridNowResponse;
import com.qweather.sdk.response.historical.HistoricalAirResponse;
import com.qweather.sdk.response.historical.HistoricalWeatherResponse;
import com.qweather.sdk.response.indices.IndicesDailyResponse;
import com.qweather.sdk.response.minutely.MinutelyResponse;
import com.qweather.sdk.response.ocean.OceanCurrentsResponse;
import com.qweather.sdk.response.ocean.OceanTideResponse;
import com.qweather.sdk.response.tropical.Storm;
import com.qweather.sdk.response.tropical.StormForecastResponse;
import com.qweather.sdk.response.tropical.StormListResponse;
import com.qweather.sdk.response.tropical.StormTrackResponse;
import com.qweather.sdk.response.warning.WarningListResponse;
import com.qweather.sdk.response.warning.WarningLocation;
import com.qweather.sdk.response.warning.WarningResponse;
import com.qweather.sdk.response.weather.WeatherDailyResponse;
import com.qweather.sdk.response.weather.WeatherHourlyResponse;
import com.qweather.sdk.response.weather.WeatherNowResponse;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.function.Consumer;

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
    static final String BEIJING = "10001";
    final LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
    final WeatherParams beijing = new WeatherParams(BEIJING);
    final CoordinateUnitParams grid = new CoordinateUnitParams(116.41, 39.92);

    static OffsetDateTime time(String text) {
        return OffsetDateTime.parse(text);
    }

    @Test
    public void weatherNow() throws Exception {
        WeatherNowResponse metric = ok(cb -> client.getWeatherNow(beijing, cb));
        WeatherNowResponse imperial = ok(cb -> client.getWeatherNow(new WeatherParams(BEIJING).setUnit(Unit.IMPERIAL), cb));
        assertTrue(metric.getFxLink().endsWith("/" + BEIJING));
        double celsius = Double.parseDouble(metric.getNow().getTemp());
        assertEquals(celsius * 9 / 5 + 32, Double.parseDouble(imperial.getNow().getTemp()), 2.5);
    }

    @Test
    public void daily() throws Exception {
        List<Consumer<ResultCallback<WeatherDailyResponse>>> calls = List.of(cb -> client.getWeatherDailyForecast(beijing, cb),
                cb -> client.getWeatherDailyTrend(beijing, cb), cb -> client.getWeatherDailyExtended(beijing, cb),
                cb -> client.getWeatherDailyAlt(beijing, cb), cb -> client.getWeatherDailyLegacy(beijing, cb));
        int[] days = {3, 7, 10, 15, 30};
        for (int i = 0; i < days.length; i++) {
            WeatherDailyResponse r = ok(calls.get(i));
            assertEquals(days[i], r.getDaily().size());
            assertEquals(today.plusDays(days[i] - 1).toString(), r.getDaily().get(days[i] - 1).getFxDate());
            assertTrue(r.getDaily().get(0).getSunrise().compareTo(r.getDaily().get(0).getSunset()) < 0);
        }
    }

    @Test
    public void hourly() throws Exception {
        List<Consumer<ResultCallback<WeatherHourlyResponse>>> calls = List.of(cb -> client.getWeatherHourlyForecast(beijing, cb),
                cb -> client.getWeatherHourlyAlt(beijing, cb), cb -> client.getWeatherHourlyTrend(beijing, cb));
        int[] hours = {24, 72, 168};
        for (int i = 0; i < hours.length; i++) {
            WeatherHourlyResponse r = ok(calls.get(i));
            assertEquals(hours[i], r.getHourly().size());
            assertEquals(Duration.ofHours(hours[i] - 1), Duration.between(time(r.getHourly().get(0).getFxTime()),
                    time(r.getHourly().get(hours[i] - 1).getFxTime())));
        }
    }

    @Test
    public void grid() throws Exception {
        GridNowResponse now = ok(cb -> client.getGridNowWeather(grid, cb));
        GridDailyResponse days3 = ok(cb -> client.getGridDailyAlt(grid, cb));
        GridDailyResponse days7 = ok(cb -> client.getGridDailyForecast(grid, cb));
        GridHourlyResponse hours24 = ok(cb -> client.getGridHourlyForecast(grid, cb));
        GridHourlyResponse hours72 = ok(cb -> client.getGridHourlyWeather(grid, cb));
        assertTrue(now.getFxLink().endsWith("/116.41,39.92"));
        assertNotNull(now.getNow().getObsTime());
        assertEquals(3, days3.getDaily().size());
        assertEquals(7, days7.getDaily().size());
        assertEquals(24, hours24.getHourly().size());
        assertEquals(72, hours72.getHourly().size());
    }

    @Test
    public void minutely() throws Exception {
        MinutelyResponse r = ok(cb -> client.getMinutely(new CoordinateLocationParams(116.41, 39.92), cb));
        assertEquals(24, r.getMinutely().size());
        assertEquals(Duration.ofMinutes(5), Duration.between(time(r.getMinutely().get(0).getFxTime()),
                time(r.getMinutely().get(1).getFxTime())));
        assertFalse(r.getSummary().isEmpty());
    }

    @Test
    public void historical() throws Exception {
        String yesterday = today.minusDays(1).toString().replace("-", "");
        HistoricalWeatherResponse weather = ok(cb -> client.getHistoricalWeather(new DateLocationUnitParams(BEIJING, yesterday), cb));
        HistoricalAirResponse air = ok(cb -> client.getHistoricalAir(new DateLocationParams(BEIJING, yesterday), cb));
        assertEquals(today.minusDays(1).toString(), weather.getWeatherDaily().getDate());
        assertEquals(24, weather.getWeatherHourly().size());
        assertEquals(today.minusDays(1).atTime(23, 0), time(weather.getWeatherHourly().get(23).getTime()).toLocalDateTime());
        assertEquals(24, air.getAirHourly().size());
    }

    @Test
    public void airV7() throws Exception {
        AirNowResponse now = ok(cb -> client.getAirNowWeather(new LocationParams(BEIJING), cb));
        AirDailyResponse daily = ok(cb -> client.getAirDaily(new LocationParams(BEIJING), cb));
        assertTrue(Integer.parseInt(now.getNow().getAqi()) > 0);
        assertEquals(2, now.getStation().size());
        assertTrue(now.getStation().get(0).getId().startsWith(BEIJING));
        assertEquals(5, daily.getDaily().size());
    }

    @Test
    public void airV1AndStations() throws Exception {
        CoordinateParams here = new CoordinateParams(116.41, 39.92);
        AirV1CurrentResponse current = ok(cb -> client.getAirV1Current(here, cb));
        AirV1HourlyResponse hourly = ok(cb -> client.getAirV1HourlyForecast(here, cb));
        AirV1DailyResponse daily = ok(cb -> client.getAirV1DailyForecast(here, cb));
        assertTrue(current.getIndexes().get(0).getAqi() > 0);
        assertEquals(6, current.getPollutants().size());
        assertEquals(24, hourly.getHours().size());
        assertEquals(3, daily.getDays().size());
        String station = current.getStations().get(0).getId();
        AirV1StationResponse stations = ok(cb -> client.getAirV1Stations(new LocationIdParams(station), cb));
        assertEquals("pm2p5", stations.getPollutants().get(0).getCode());
        assertTrue(stations.getPollutants().get(0).getConcentration().getValue() > 0);
    }

    @Test
    public void astronomy() throws Exception {
        AstronomySunResponse sun = ok(cb -> client.getAstronomySun(new AstroLocationParams(BEIJING, "20240621"), cb));
        assertEquals(OffsetDateTime.parse("2024-06-21T04:46+08:00").toEpochSecond(), time(sun.getSunrise()).toEpochSecond(), 180);
        assertEquals(OffsetDateTime.parse("2024-06-21T19:46+08:00").toEpochSecond(), time(sun.getSunset()).toEpochSecond(), 180);
        // full moon on 2024-06-22
        AstronomyMoonResponse moon = ok(cb -> client.getAstronomyMoon(new LangCoordinateParams(BEIJING, "20240622"), cb));
        assertEquals(24, moon.getMoonPhase().size());
        assertTrue(Integer.parseInt(moon.getMoonPhase().get(0).getIllumination()) > 95);
        AstronomySolarElevationAngleResponse angle = ok(cb -> client.getSolarElevationAngle(
                new AstroTimeParams("116.41,39.92", "20240621", "1214", "0800", "43"), cb));
        assertEquals(73.5, Double.parseDouble(angle.getSolarElevationAngle()), 0.5);
    }

    @Test
    public void indices() throws Exception {
        IndicesDailyResponse two = ok(cb -> client.getIndicesDaily(new IndicesParams(BEIJING, Indices.SPT, Indices.UV), cb));
        IndicesDailyResponse all = ok(cb -> client.getIndicesDailyAlt(new IndicesParams(BEIJING, Indices.ALL), cb));
        assertEquals("1", two.getDaily().get(0).getType());
        assertEquals("5", two.getDaily().get(1).getType());
        assertEquals(2, two.getDaily().size());
        assertEquals(3 * 16, all.getDaily().size());
    }

    @Test
    public void ocean() throws Exception {
        String date = today.toString().replace("-", "");
        OceanTideResponse tide = ok(cb -> client.getOceanTide(new OceanParams("T10001", date), cb));
        OceanCurrentsResponse currents = ok(cb -> client.getOceanCurrents(new OceanParams("C10001", date), cb));
        assertEquals(24, tide.getTideHourly().size());
        assertTrue(tide.getTideTable().size() >= 3);
        assertFalse(tide.getTideTable().get(0).getType().equals(tide.getTideTable().get(1).getType()));
        assertEquals(24, currents.getCurrentsHourly().size());
        Result<OceanTideResponse> notTide = call(cb -> client.getOceanTide(new OceanParams("C10001", date), cb));
        assertEquals(404, notTide.error.getError().getStatus());
    }

    @Test
    public void warnings() throws Exception {
        WarningListResponse list = ok(cb -> client.getWarningList(new WarningListParams(Range.CN), cb));
        for (WarningLocation location : list.getWarningLocList()) {
            WarningResponse r = ok(cb -> client.getWarning(new WarningParams(location.getLocationId()), cb));
            assertFalse(r.getWarning().isEmpty());
            assertTrue(r.getFxLink().endsWith("/" + location.getLocationId()));
        }
        WarningResponse beijingNow = ok(cb -> client.getWarning(new WarningParams(BEIJING), cb));
        assertNotNull(beijingNow.getWarning());
    }

    @Test
    public void tropical() throws Exception {
        StormListResponse list = ok(cb -> client.getStormList(new BasinYearParams(Basin.NP, today.getYear()), cb));
        Storm active = list.getStorm().get(list.getStorm().size() - 1), past = list.getStorm().get(0);
        assertEquals("1", active.getIsActive());
        StormTrackResponse track = ok(cb -> client.getStormTrack(new StormTrackParams(active.getId()), cb));
        StormForecastResponse forecast = ok(cb -> client.getStormForecast(new StormTrackParams(active.getId()), cb));
        assertNotNull(track.getNow());
        assertFalse(track.getTrack().isEmpty());
        assertFalse(forecast.getForecast().isEmpty());
        StormTrackResponse ended = ok(cb -> client.getStormTrack(new StormTrackParams(past.getId()), cb));
        assertEquals("0", ended.getIsActive());
        assertNull(ended.getNow());
    }

    @Test
    public void geo() throws Exception {
        GeoCityLookupResponse lookup = ok(cb -> client.getGeoCityLookup(new GeoQueryParams("北京"), cb));
        assertEquals(BEIJING, lookup.getLocation().get(0).getId());
        GeoCityTopResponse top = ok(cb -> client.getGeoCityTop(new GeoOptionsParams().setRange(Range.CN).setNumber(3), cb));
        assertEquals(3, top.getTopCityList().size());
        GeoPoiResponse poi = ok(cb -> client.getGeoPoi(new PoiSearchParams("故宫", Poi.SCENIC).setCity("北京"), cb));
        assertEquals("P10001", poi.getPoi().get(0).getId());
        GeoPoiResponse near = ok(cb -> client.getGeoPoiNearby(new PoiRadiusParams("116.41,39.88", Poi.SCENIC).setRadius(10), cb));
        assertEquals("P10002", near.getPoi().get(0).getId());
        Result<GeoCityLookupResponse> unknown = call(cb -> client.getGeoCityLookup(new GeoQueryParams("北京").setRange(Range.US), cb));
        assertEquals(404, unknown.error.getError().getStatus());
    }
}
