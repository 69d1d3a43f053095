/*
 * Builds GET requests to a configured weather API host and hands the parsed results to caller
 * callbacks. Construction derives the app's signing-certificate fingerprint and package name,
 * which are sent as headers on every request together with a bearer token from the TokenProvider.
 * Each public getter pairs an endpoint object and an integer variant with the response class to
 * parse into, then delegates to execute. execute checks the shared RateLimiter, assembles the
 * OkHttp request and enqueues it with a ResponseCallback. A token provider must be set before any
 * getter is called, or each call fails at once through its callback.
 */
package weather.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import api.endpoint.AirEndpoint;
import api.endpoint.AirQualityEndpoint;
import api.endpoint.AstronomyEndpoint;
import api.endpoint.Endpoint;
import api.endpoint.GeoEndpoint;
import api.endpoint.GridWeatherEndpoint;
import api.endpoint.HistoricalEndpoint;
import api.endpoint.IndicesEndpoint;
import api.endpoint.MinutelyEndpoint;
import api.endpoint.OceanEndpoint;
import api.endpoint.StationEndpoint;
import api.endpoint.TropicalEndpoint;
import api.endpoint.WarningEndpoint;
import api.endpoint.WeatherEndpoint;

import http.RateLimiter;
import http.RequestSpec;

import com.google.gson.Gson;
import com.qweather.sdk.response.air.AirDailyResponse;
import com.qweather.sdk.response.air.AirNowResponse;
import com.qweather.sdk.response.air.v1.AirV1CurrentResponse;
import com.qweather.sdk.response.air.v1.AirV1DailyResponse;
import com.qweather.sdk.response.air.v1.AirV1HourlyResponse;
import com.qweather.sdk.response.air.v1.AirV1StationResponse;
import com.qweather.sdk.response.astronomy.AstronomyMoonResponse;
import com.qweather.sdk.response.astronomy.AstronomySolarElevationAngleResponse;
import com.qweather.sdk.response.astronomy.AstronomySunResponse;
import com.qweather.sdk.response.error.ErrorResponse;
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
import com.qweather.sdk.response.tropical.StormForecastResponse;
import com.qweather.sdk.response.tropical.StormListResponse;
import com.qweather.sdk.response.tropical.StormTrackResponse;
import com.qweather.sdk.response.warning.WarningListResponse;
import com.qweather.sdk.response.warning.WarningResponse;
import com.qweather.sdk.response.weather.WeatherDailyResponse;
import com.qweather.sdk.response.weather.WeatherHourlyResponse;
import com.qweather.sdk.response.weather.WeatherNowResponse;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import weather.client.params.astro.AstroLocationParams;
import params.astro.AstroTimeParams;
import params.astro.LangCoordinateParams;
import params.basin.BasinYearParams;
import weather.client.params.basin.StormTrackParams;
import params.coordinate.CoordinateLocationParams;
import params.daterange.DateLocationParams;
import params.daterange.DateLocationUnitParams;
import params.indices.IndicesParams;
import params.location.CoordinateParams;
import params.location.LocationIdParams;
import params.location.LocationParams;
import weather.params.ocean.OceanParams;
import params.search.GeoOptionsParams;
import params.search.GeoQueryParams;
import params.search.PoiRadiusParams;
import params.search.PoiSearchParams;
import params.unit.CoordinateUnitParams;
import weather.client.params.warning.WarningListParams;
import weather.client.params.warning.WarningParams;
import weather.params.weather.WeatherParams;

public class WeatherClient {

    /**
     * Shared by getInstance; volatile so the double-checked locking there does not publish a
     * partly built client to another thread.
     */
    public static volatile WeatherClient instance;
    /**
     * One OkHttpClient serves all calls, so connections and threads are pooled across requests.
     */
    public final OkHttpClient httpClient;
    public final String sdkVersion;

    /**
     * Gates request and response logging here and in ResponseCallback; set it through
     * setDebugLogging so the rate limiter's flag stays in step.
     */
    public boolean debugLogging;

    public final String host;
    /**
     * Null until setTokenProvider is called; execute rejects every request while it is null.
     */
    public TokenProvider tokenProvider;

    /**
     * Also used by ResponseCallback to parse both success bodies and ErrorResponse bodies.
     */
    public final Gson gson;

    /**
     * Colon-separated uppercase SHA-1 of the first signing certificate, sent as X-Android-Cert.
     */
    public final String certFingerprint;
    public final String packageName;
    /**
     * Its errorCount and the static availableTime decide in execute whether a request may go out;
     * ResponseCallback updates both.
     */
    public final RateLimiter rateLimiter;

    /**
     * Throws RuntimeException if the fingerprint or package name cannot be obtained, so a
     * constructed client always has both header values.
     */
    public WeatherClient(Context context, String apiHost) {
        String cert = null;

        try {
            // GET_SIGNATURES asks the package manager to fill packageInfo.signatures for this app.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                Signature signature = signatures[0]; // 获取第一个签名

                // SHA-1 yields 20 bytes, so the result has 20 hex pairs joined by 19 colons, 59
                // characters in all.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                messageDigest.update(signature.toByteArray());
                byte[] digest = messageDigest.digest();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    // Masking with 0xFF maps a negative byte into 0..255. Byte -1 gives 255,
                    // written as ff and then FF. Byte 10 gives a, which the next step pads to 0A.
                    String hex = Integer.toHexString(digest[i] & 0xFF);
                    if (hex.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(hex.toUpperCase());
                    // No colon follows the last pair, so the string never ends with a separator.
                    if (i < digest.length - 1) {
                        sb.append(':');
                    }
                }

                cert = sb.toString();
            } else {
                Log.e("CertificateFingerprint", "No signatures found for the package.");
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e("CertificateFingerprint", "Error getting certificate fingerprint:" + e.getLocalizedMessage());
            Log.e("CertificateFingerprint", "No signatures found for the package.");
        }

        // cert is still null here when the package lookup fails, SHA-1 is unavailable, or the app
        // has no signatures.
        if (cert == null) {
            throw new RuntimeException("can not get app's certificate fingerprint.");
        }

        String packageName = context.getPackageName();
        if (packageName == null) {
            throw new RuntimeException("can not get app's package name.");
        }

        this.certFingerprint = cert;
        this.packageName = packageName;

        this.httpClient = new OkHttpClient();

        this.gson = new Gson();
        // Each client has its own RateLimiter instance, but availableTime is static and so is
        // shared by all of them.
        this.rateLimiter = new RateLimiter();

        this.sdkVersion = "5.1.0";
        this.host = apiHost;

        // Callers must set a token provider, and may enable logging, through the fluent setters
        // below.
        this.tokenProvider = null;
        this.debugLogging = false;
    }

    /**
     * The unsynchronized read keeps later calls cheap, and the second check inside the lock stops
     * two threads from both constructing a client. Once an instance exists, the context and
     * apiHost arguments are ignored, so a different host needs a direct constructor call.
     */
    public static WeatherClient getInstance(Context context, String apiHost) {
        if (instance == null) {
            synchronized (WeatherClient.class) {
                if (instance == null) {
                    instance = new WeatherClient(context, apiHost);
                }
            }
        }

        return instance;
    }

    /**
     * response is the class that ResponseCallback parses a 200 body into. Every outcome reaches
     * callback. A missing provider, a token error or rate limiting are reported synchronously on
     * the calling thread. Network results arrive later on a background OkHttp thread.
     */
    public final void execute(Endpoint endpoint, Class response, ResultCallback callback) {
        if (tokenProvider == null) {
            callback.onError(new RuntimeException("'token' required"));
            return;
        }

        String token;
        try {
            // Fetched again on every call, so a provider can refresh the token. If it throws, the
            // request is aborted before anything is sent.
            token = tokenProvider.getToken();
        } catch (Exception exception) {
            callback.onError(exception);
            return;
        }

        // 限流：在 availableTime 之前不发送请求
        if (System.currentTimeMillis() > RateLimiter.availableTime) {
            // The clock is past availableTime here; after a 200 that value is Long.MIN_VALUE, so
            // any time passes.
            rateLimiter.log("requestEnable: true, errorCount\uff1a" + rateLimiter.errorCount + ", availableTime\uff1anull");

            String path = endpoint.getPath();
            // Each endpoint supplies its own query parameters as a string map, and each entry is
            // copied into the URL below.
            Map<String, String> params = endpoint.getParams().toMap();

            // Every request carries the package name, certificate fingerprint and bearer token,
            // plus the SDK version and the Android release string.
            HashMap<String, String> header = new HashMap<>();
            header.put("client", "android");
            header.put("X-Android-Package-Name", packageName);
            header.put("X-Android-Cert", certFingerprint);
            header.put("Authorization", "Bearer " + token);
            header.put("SdkVersion", sdkVersion);
            header.put("version", Build.VERSION.RELEASE);

            // RequestSpec only gathers the pieces; its fields are read back immediately to build
            // the OkHttp request.
            RequestSpec request = new RequestSpec();
            request.host = host;
            request.path = path;
            request.params = params;
            request.header = header;

            // The scheme is fixed to https. addPathSegments splits the endpoint path on slashes,
            // so a path such as a/b/c becomes three segments.
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                                              .scheme("https")
                                              .host(request.host)
                                              .addPathSegments(request.path);
            for (Map.Entry<String, String> entry : request.params.entrySet()) {
                // addQueryParameter percent-encodes both key and value, so params can hold raw
                // text.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }

            Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
            HashMap<String, String> headers = request.header;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // header() replaces any earlier value with the same name rather than adding a
                    // second one.
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }
            }

            // Every endpoint is fetched with GET and no body.
            Request okHttpRequest = requestBuilder.get().build();
            if (debugLogging) {
                Log.i("QWeather", "VERSION: " + sdkVersion);
                Log.i("QWeather", "RequestURL: " + okHttpRequest.url());
            }

            // enqueue returns at once. ResponseCallback later parses the reply, updates the rate
            // limiter and calls callback.
            httpClient.newCall(okHttpRequest).enqueue(new ResponseCallback(this, callback, response));
        } else {
            rateLimiter.log("requestEnable: false, errorCount: " + rateLimiter.errorCount + ", availableTime: " + RateLimiter.availableTime);

            // A blocked request never reaches the network; the caller synchronously gets the
            // ErrorResponse from tooManyRequests as its error.
            callback.onError(ErrorResponse.tooManyRequests());
        }
    }

    // 设置调试日志
    public WeatherClient setDebugLogging(boolean enable) {
        // Also switches the rate limiter's own logging so both follow one flag. Returns this for
        // chaining, as in setDebugLogging(true).setTokenProvider(p).
        this.debugLogging = enable;
        rateLimiter.debugLogging = enable;

        return this;
    }

    public WeatherClient setTokenProvider(TokenProvider tokenProvider) {
        // Replaces any earlier provider. Later execute calls use the new one, while requests
        // already enqueued keep the headers they were built with.
        this.tokenProvider = tokenProvider;

        return this;
    }

    // 实时天气
    public void getWeatherNow(WeatherParams params, ResultCallback<WeatherNowResponse> callback) {
        // The integer picks the variant within WeatherEndpoint; WeatherNowResponse tells
        // ResponseCallback how to parse a 200 body.
        Endpoint endpoint = new WeatherEndpoint(1, params);

        execute(endpoint, WeatherNowResponse.class, callback);
    }

    // 格点实时天气
    public void getGridNowWeather(CoordinateUnitParams params, ResultCallback<GridNowResponse> callback) {
        // Grid variants take CoordinateUnitParams rather than WeatherParams; here variant 1 pairs
        // with GridNowResponse.
        Endpoint endpoint = new GridWeatherEndpoint(1, params);
        execute(endpoint, GridNowResponse.class, callback);
    }

    // 分钟级降水
    public void getMinutely(CoordinateLocationParams params, ResultCallback<MinutelyResponse> callback) {
        // MinutelyEndpoint takes no variant number, only the params.
        Endpoint endpoint = new MinutelyEndpoint(params);
        execute(endpoint, MinutelyResponse.class, callback);
    }

    // 每日天气预报
    public void getWeatherDailyForecast(WeatherParams params, ResultCallback<WeatherDailyResponse> callback) {
        // WeatherEndpoint variants 2, 3, 4, 5 and 6 all parse into WeatherDailyResponse; these
        // getters differ only in the number passed.
        Endpoint endpoint = new WeatherEndpoint(2, params);

        execute(endpoint, WeatherDailyResponse.class, callback);
    }

    // 格点每日天气预报
    public void getGridDailyForecast(CoordinateUnitParams params, ResultCallback<GridDailyResponse> callback) {
        Endpoint endpoint = new GridWeatherEndpoint(3, params);
        execute(endpoint, GridDailyResponse.class, callback);
    }

    // 逐小时天气预报
    public void getWeatherHourlyForecast(WeatherParams params, ResultCallback<WeatherHourlyResponse> callback) {
        // Variants 7, 8 and 9 all parse into WeatherHourlyResponse.
        Endpoint endpoint = new WeatherEndpoint(7, params);

        execute(endpoint, WeatherHourlyResponse.class, callback);
    }

    // 格点逐小时天气预报
    public void getGridHourlyForecast(CoordinateUnitParams params, ResultCallback<GridHourlyResponse> callback) {
        Endpoint endpoint = new GridWeatherEndpoint(4, params);
        execute(endpoint, GridHourlyResponse.class, callback);
    }

    // 天气历史数据
    public void getHistoricalWeather(DateLocationUnitParams params, ResultCallback<HistoricalWeatherResponse> callback) {
        // Historical weather and air share HistoricalEndpoint but take different params types:
        // DateLocationUnitParams for variant 1 and DateLocationParams for variant 2.
        Endpoint endpoint = new HistoricalEndpoint(1, params);
        execute(endpoint, HistoricalWeatherResponse.class, callback);
    }

    // 空气质量历史数据
    public void getHistoricalAir(DateLocationParams params, ResultCallback<HistoricalAirResponse> callback) {
        Endpoint endpoint = new HistoricalEndpoint(2, params);
        execute(endpoint, HistoricalAirResponse.class, callback);
    }

    // 获取即时空气质量数据
    public void getAirNowWeather(LocationParams params, ResultCallback<AirNowResponse> callback) {
        // AirEndpoint takes LocationParams, while the AirQualityEndpoint calls below take
        // CoordinateParams.
        Endpoint endpoint = new AirEndpoint(1, params);
        execute(endpoint, AirNowResponse.class, callback);
    }

    // 获取空气质量预报数据
    public void getAirDaily(LocationParams params, ResultCallback<AirDailyResponse> callback) {
        Endpoint endpoint = new AirEndpoint(2, params);
        execute(endpoint, AirDailyResponse.class, callback);
    }

    // 空气质量逐小时预报
    public void getAirV1HourlyForecast(CoordinateParams params, ResultCallback<AirV1HourlyResponse> callback) {
        // Among AirQualityEndpoint variants, 2 pairs with the hourly response class, 1 with
        // current and 3 with daily.
        Endpoint endpoint = new AirQualityEndpoint(2, params);
        execute(endpoint, AirV1HourlyResponse.class, callback);
    }

    // 空气质量每日预报
    public void getAirV1DailyForecast(CoordinateParams params, ResultCallback<AirV1DailyResponse> callback) {
        Endpoint endpoint = new AirQualityEndpoint(3, params);
        execute(endpoint, AirV1DailyResponse.class, callback);
    }

    // 实时空气质量
    public void getAirV1Current(CoordinateParams params, ResultCallback<AirV1CurrentResponse> callback) {
        Endpoint endpoint = new AirQualityEndpoint(1, params);
        execute(endpoint, AirV1CurrentResponse.class, callback);
    }

    // 空气质量监测站数据
    public void getAirV1Stations(LocationIdParams params, ResultCallback<AirV1StationResponse> callback) {
        // StationEndpoint has no variant number and is built from LocationIdParams.
        Endpoint endpoint = new StationEndpoint(params);
        execute(endpoint, AirV1StationResponse.class, callback);
    }

    // 逐小时天气预报
    public void getWeatherHourlyAlt(WeatherParams params, ResultCallback<WeatherHourlyResponse> callback) {
        Endpoint endpoint = new WeatherEndpoint(8, params);
        execute(endpoint, WeatherHourlyResponse.class, callback);
    }

    // 每日天气预报
    public void getWeatherDailyAlt(WeatherParams params, ResultCallback<WeatherDailyResponse> callback) {
        Endpoint endpoint = new WeatherEndpoint(5, params);
        execute(endpoint, WeatherDailyResponse.class, callback);
    }

    // 每日天气预报
    public void getWeatherDailyExtended(WeatherParams params, ResultCallback<WeatherDailyResponse> callback) {
        Endpoint endpoint = new WeatherEndpoint(4, params);
        execute(endpoint, WeatherDailyResponse.class, callback);
    }

    // 格点每日天气预报
    public void getGridDailyAlt(CoordinateUnitParams params, ResultCallback<GridDailyResponse> callback) {
        // Grid daily has two variants, 2 here and 3 in getGridDailyForecast, both parsed into
        // GridDailyResponse; grid hourly likewise uses 4 and 5.
        Endpoint endpoint = new GridWeatherEndpoint(2, params);
        execute(endpoint, GridDailyResponse.class, callback);
    }

    // 格点逐小时天气预报
    public void getGridHourlyWeather(CoordinateUnitParams params, ResultCallback<GridHourlyResponse> callback) {
        Endpoint endpoint = new GridWeatherEndpoint(5, params);
        execute(endpoint, GridHourlyResponse.class, callback);
    }

    // 每日天气预报
    public void getWeatherDailyLegacy(WeatherParams params, ResultCallback<WeatherDailyResponse> callback) {
        Endpoint endpoint = new WeatherEndpoint(6, params);
        execute(endpoint, WeatherDailyResponse.class, callback);
    }

    // 逐小时天气预报
    public void getWeatherHourlyTrend(WeatherParams params, ResultCallback<WeatherHourlyResponse> callback) {
        Endpoint endpoint = new WeatherEndpoint(9, params);
        execute(endpoint, WeatherHourlyResponse.class, callback);
    }

    // 每日天气预报
    public void getWeatherDailyTrend(WeatherParams params, ResultCallback<WeatherDailyResponse> callback) {
        Endpoint endpoint = new WeatherEndpoint(3, params);
        execute(endpoint, WeatherDailyResponse.class, callback);
    }

    // 太阳数据
    public void getAstronomySun(AstroLocationParams params, ResultCallback<AstronomySunResponse> callback) {
        // Each astronomy variant takes a different params type, so the variant number and the
        // params class must be changed together.
        Endpoint endpoint = new AstronomyEndpoint(1, params);
        execute(endpoint, AstronomySunResponse.class, callback);
    }

    // 月亮数据
    public void getAstronomyMoon(LangCoordinateParams params, ResultCallback<AstronomyMoonResponse> callback) {
        Endpoint endpoint = new AstronomyEndpoint(2, params);
        execute(endpoint, AstronomyMoonResponse.class, callback);
    }

    // 太阳高度角
    public void getSolarElevationAngle(AstroTimeParams params, ResultCallback<AstronomySolarElevationAngleResponse> callback) {
        Endpoint endpoint = new AstronomyEndpoint(3, params);
        execute(endpoint, AstronomySolarElevationAngleResponse.class, callback);
    }

    // 天气指数预报
    public void getIndicesDaily(IndicesParams params, ResultCallback<IndicesDailyResponse> callback) {
        // Variants 1 and 2 share IndicesParams and IndicesDailyResponse.
        Endpoint endpoint = new IndicesEndpoint(1, params);
        execute(endpoint, IndicesDailyResponse.class, callback);
    }

    // 天气指数预报
    public void getIndicesDailyAlt(IndicesParams params, ResultCallback<IndicesDailyResponse> callback) {
        Endpoint endpoint = new IndicesEndpoint(2, params);
        execute(endpoint, IndicesDailyResponse.class, callback);
    }

    // 潮汐
    public void getOceanTide(OceanParams params, ResultCallback<OceanTideResponse> callback) {
        // Tide and currents share OceanParams and differ only in variant number and response
        // class.
        Endpoint endpoint = new OceanEndpoint(1, params);
        execute(endpoint, OceanTideResponse.class, callback);
    }

    // 潮流
    public void getOceanCurrents(OceanParams params, ResultCallback<OceanCurrentsResponse> callback) {
        Endpoint endpoint = new OceanEndpoint(2, params);
        execute(endpoint, OceanCurrentsResponse.class, callback);
    }

    // 气象灾害预警
    public void getWarning(WarningParams params, ResultCallback<WarningResponse> callback) {
        // WarningEndpoint variant 1 takes WarningParams, and variant 2 takes WarningListParams.
        Endpoint endpoint = new WarningEndpoint(1, params);
        execute(endpoint, WarningResponse.class, callback);
    }

    // 气象灾害预警列表
    public void getWarningList(WarningListParams params, ResultCallback<WarningListResponse> callback) {
        Endpoint endpoint = new WarningEndpoint(2, params);
        execute(endpoint, WarningListResponse.class, callback);
    }

    // 热带气旋列表
    public void getStormList(BasinYearParams params, ResultCallback<StormListResponse> callback) {
        // Tropical variants do not follow method order: list is 1, track 2 and forecast 3, and
        // track and forecast both take StormTrackParams.
        Endpoint endpoint = new TropicalEndpoint(1, params);
        execute(endpoint, StormListResponse.class, callback);
    }

    // 热带气旋预报
    public void getStormForecast(StormTrackParams params, ResultCallback<StormForecastResponse> callback) {
        Endpoint endpoint = new TropicalEndpoint(3, params);
        execute(endpoint, StormForecastResponse.class, callback);
    }

    // 热带气旋路径
    public void getStormTrack(StormTrackParams params, ResultCallback<StormTrackResponse> callback) {
        Endpoint endpoint = new TropicalEndpoint(2, params);
        execute(endpoint, StormTrackResponse.class, callback);
    }

    // 城市搜索
    public void getGeoCityLookup(GeoQueryParams params, ResultCallback<GeoCityLookupResponse> callback) {
        // Geo calls use variants 1 to 4; both POI searches parse into GeoPoiResponse but take
        // different params.
        Endpoint endpoint = new GeoEndpoint(1, params);
        execute(endpoint, GeoCityLookupResponse.class, callback);
    }

    // 热门城市
    public void getGeoCityTop(GeoOptionsParams params, ResultCallback<GeoCityTopResponse> callback) {
        Endpoint endpoint = new GeoEndpoint(2, params);
        execute(endpoint, GeoCityTopResponse.class, callback);
    }

    // POI 搜索
    public void getGeoPoi(PoiSearchParams params, ResultCallback<GeoPoiResponse> callback) {
        Endpoint endpoint = new GeoEndpoint(3, params);
        execute(endpoint, GeoPoiResponse.class, callback);
    }

    // POI 范围搜索
    public void getGeoPoiNearby(PoiRadiusParams params, ResultCallback<GeoPoiResponse> callback) {
        // This uses the same response class as getGeoPoi, so one callback type can serve both POI
        // searches.
        Endpoint endpoint = new GeoEndpoint(4, params);
        execute(endpoint, GeoPoiResponse.class, callback);
    }
}
