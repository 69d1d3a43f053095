/*
 * Part of the weather API stand-in (see WeatherApiStandIn): the answer to one request. Place (places.csv),
 * dates, hours and counts come from the request, sunrise, sunset and the sun's position from coordinates
 * and time, the moon's phase from time, nearby places from coordinates; other fields get plausible values
 * that depend only on place, time and index (FIELDS).
 */
package stub.weather;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;
import stub.weather.WeatherApiStandIn.ApiError;

final class Answers {
    /**
     * Every answer names this same fixed source and licence, rather than the providers of the data
     * as the real service does.
     */
    static final Map<String, Object> REFER = o("sources", List.of("weather API stand-in"), "license", List.of("computed"));
    /** Field: "lo:hi" a number in the range, "a|b|c" one picked by the record's seed (lists of one length agree). */
    static final Map<String, String> FIELDS = new HashMap<>();
    static final String WEATHER = "temp icon text wind humidity precip pressure cloud dew";
    static final String DAY = "moonrise moonset moonPhase moonPhaseIcon tempMax tempMin iconDay textDay iconNight textNight "
            + "windDay windNight humidity precip pressure vis cloud uvIndex";
    static final String[] POLLUTANTS = {"pm2p5", "pm10", "no2", "so2", "co", "o3"};
    static final String LEVEL = "aqi level category primary", AQ = LEVEL + " " + String.join(" ", POLLUTANTS);
    static final String[] INDICES = {"运动", "洗车", "穿衣", "钓鱼", "紫外线", "旅游", "花粉过敏", "舒适度", "感冒",
            "空气污染扩散条件", "空调开启", "太阳镜", "化妆", "晾晒", "交通", "防晒"};
    /** A new moon, and the mean synodic month in days. */
    static final Instant NEW_MOON = Instant.parse("2000-01-06T18:14:00Z");
    static final double SYNODIC_MONTH = 29.530588;

    static {
        for (String f : ("temp=-5:35 feelsLike=-8:36 dew=-12:24 tempMax=18:38 tempMin=8:28 humidity=25:98 precip=0.0:6.0 "
                + "pressure=996:1030 vis=3:30 cloud=0:100 pop=0:100 uvIndex=0:11 icon=100|101|104|305 text=晴|多云|阴|小雨 "
                + "wind360=0|90|180|270 windDir=北风|东风|南风|西风 windScale=1:6 windSpeed=2:38 "
                + "moonrise=06:12|11:40|17:55|23:20 moonset=17:30|23:05|05:40|11:10 "
                + "moonPhase=新月|蛾眉月|上弦月|盈凸月|满月|亏凸月|下弦月|残月 moonPhaseIcon=800|801|802|803|804|805|806|807 "
                + "aqi=35|80|130|175|240|330 level=1|2|3|4|5|6 category=优|良|轻度污染|中度污染|重度污染|严重污染 "
                + "primary=NA|pm10|pm2p5|no2|o3|pm2p5 pm2p5=5:250 pm10=10:300 no2=5:120 so2=2:40 co=0.2:3.0 o3=20:220 "
                + "indexLevel=1|2|3|4 indexCategory=适宜|较适宜|较不宜|不宜 height=0.3:4.5 high=2.5:4.5 low=0.2:1.5 "
                + "speed=10:120 speedMax=60:160 dir360=0:359 precip5=0.0:0.5 precipType=rain|snow "
                + "summary=未来两小时无降水|十分钟后开始下小雨|正在下小雨，一小时后停 type=TD|TS|STS|TY|STY|SuperTY "
                + "stormPressure=1000|990|975|960|940|915 stormWind=15|20|28|37|46|58 moveSpeed=8:30 "
                + "moveDir=N|NE|E|SE|S|SW|W|NW move360=0|45|90|135|180|225|270|315 radius=50:300 "
                + "warningType=1006|1003|1009|1004 typeName=大风|暴雨|高温|寒潮 severity=Minor|Moderate|Severe "
                + "severityColor=Blue|Yellow|Orange").split(" ")) {
            FIELDS.put(f.substring(0, f.indexOf('=')), f.substring(f.indexOf('=') + 1));
        }
    }

    private final String host;
    private final HttpUrl url;
    private final boolean imperial;

    Answers(String host, HttpUrl url) {
        this.host = host;
        this.url = url;
        this.imperial = "i".equals(url.queryParameter("unit"));
    }

    /** A JSON object of key, value pairs, in order. */
    static Map<String, Object> o(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The value; 400 naming the parameter when it is missing. */
    static String required(String name, String value) {
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "Missing or invalid parameter: " + name + ".", name);
        }
        return value;
    }

    private String param(String name) {
        return required(name, url.queryParameter(name));
    }

    private LocalDateTime date() {
        return LocalDate.parse(param("date"), DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay();
    }

    private static int seed(Object... parts) {
        return Arrays.toString(parts).hashCode();
    }

    /** The value of a field of FIELDS (a name it lacks stands for itself) for a record's seed; temperatures go together. */
    private String value(String field, int seed) {
        // Unlike the real service, whose values come from observations and forecasts, a field here
        // is a pseudo-random pick. Lists use the record's seed directly, so lists of one length,
        // such as icon and text or aqi, level and category, pick the same index and stay
        // consistent. A range mixes in the field's hash, so humidity and pressure of one record
        // vary independently. Temperature fields share the bare seed, so temp, feelsLike and dew
        // rise and fall together.
        String[] pick = FIELDS.getOrDefault(field, field + "|" + field).split("\\|"), range = pick[0].split(":");
        boolean temp = field.matches("temp.*|feelsLike|dew");
        Random random = new Random(pick.length > 1 || temp ? seed : seed * 31L + field.hashCode());
        if (pick.length > 1) {
            return pick[random.nextInt(pick.length)];
        }
        double lo = Double.parseDouble(range[0]), v = lo + random.nextDouble() * (Double.parseDouble(range[1]) - lo);
        v = imperial && temp ? v * 9 / 5 + 32 : v;
        return range[0].contains(".") ? decimal(v) : String.valueOf(Math.round(v));
    }

    private static String decimal(double v) {
        return String.format(Locale.ROOT, "%.1f", Math.round(v * 10) / 10.0);
    }

    /** Puts each key ("name", or "name=field"; "wind" for its four fields) with its value for seed. */
    private Map<String, Object> fill(Map<String, Object> m, int seed, String keys) {
        for (String key : keys.replaceAll("\\bwind(Day|Night)?\\b", "wind360$1 windDir$1 windScale$1 windSpeed$1").split(" ")) {
            String[] kv = key.split("=");
            m.put(kv[0], value(kv[kv.length - 1].replaceAll("(Day|Night)$", ""), key.endsWith("Night") ? seed + 1 : seed));
        }
        return m;
    }

    /** n records a step of minutes apart, from t (a date when timeKey is one); days get sunrise and sunset. */
    private List<Object> list(Place p, LocalDateTime t, int minutes, int n, String timeKey, String fields) {
        List<Object> list = new ArrayList<>();
        for (LocalDateTime at = t; list.size() < n; at = at.plusMinutes(minutes)) {
            Map<String, Object> m = fill(o(timeKey, timeKey.endsWith("ate") ? at.toLocalDate().toString() : p.time(at)),
                    seed(p.id, at), fields);
            list.add(fields.equals(DAY) ? sun(m, p, at, DateTimeFormatter.ofPattern("HH:mm")) : m);
        }
        return list;
    }

    /** The equation of time (minutes) and the sun's declination (radians) at a time (NOAA's approximations). */
    private static double[] eqDec(LocalDateTime t) {
        double g = 2 * Math.PI / 365 * (t.getDayOfYear() - 1 + (t.getHour() + t.getMinute() / 60.0 - 12) / 24);
        return new double[] {229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g)
                - 0.040849 * Math.sin(2 * g)), 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g)
                - 0.006758 * Math.cos(2 * g) + 0.000907 * Math.sin(2 * g)};
    }

    /** Puts sunrise and sunset of a day, "" when the sun stays up or down all day. */
    private static Map<String, Object> sun(Map<String, Object> m, Place p, LocalDateTime day, DateTimeFormatter f) {
        double[] s = eqDec(day.plusHours(12));
        double phi = Math.toRadians(p.lat), eq = s[0], dec = s[1];
        double ha = 4 * Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(dec))
                - Math.tan(phi) * Math.tan(dec)));
        double noon = 720 - 4 * p.lon - eq + p.zone.getRules().getOffset(day.plusHours(12)).getTotalSeconds() / 60.0;
        for (int i = 0; i < 2; i++) {
            m.put(i == 0 ? "sunrise" : "sunset", Double.isNaN(ha) ? ""
                    : day.plusMinutes(Math.round(noon + (2 * i - 1) * ha)).atZone(p.zone).format(f));
        }
        return m;
    }

    /** code, updateTime and (for a place) fxLink, the given fields, then refer. */
    private Map<String, Object> ok(Place p, Object... fields) {
        Map<String, Object> body = o("code", "200", "updateTime", p.time(p.now()));
        if (p != Place.UTC) {
            body.put("fxLink", "https://" + host + "/" + p.id);
        }
        body.putAll(o(fields));
        body.put("refer", REFER);
        return body;
    }

    /** The body for the request's path; 404 for a path the API does not have. */
    Object answer() {
        String path = url.encodedPath().replaceAll("/+", "/"), what = path.substring(path.lastIndexOf('/') + 1);
        String[] s = path.split("/");
        if (path.startsWith("/geo/v2/sdk5/")) {
            return geo(path.substring(13));
        }
        if (path.startsWith("/airquality/v1/sdk5/") && s.length > 5) {
            return airV1(s);
        }
        if (path.startsWith("/v7/sdk5/tropical/")) {
            return tropical(what);
        }
        Place p = what.equals("list") ? Place.UTC : Place.resolve(url.queryParameter("location"));
        LocalDateTime now = p.now(), hour = now.truncatedTo(ChronoUnit.HOURS), today = hour.truncatedTo(ChronoUnit.DAYS);
        int n = what.matches("\\d+[dh]") ? Integer.parseInt(what.substring(0, what.length() - 1)) : 0;
        List<Object> list = new ArrayList<>();
        switch (path.replaceFirst("^/v7/sdk5/(grid-)?", "").replaceAll("\\d+([dhm])$", "$1")) {
            case "weather/now":
                return ok(p, "now", list(p, now, 0, 1, "obsTime", WEATHER + " feelsLike vis").get(0));
            case "weather/h":
                return ok(p, "hourly", list(p, hour.plusHours(1), 60, n, "fxTime", WEATHER + " pop"));
            case "weather/d":
                return ok(p, "daily", list(p, today, 1440, n, "fxDate", DAY));
            case "minutely/m":
                LocalDateTime t = now.minusMinutes(now.getMinute() % 5);
                return ok(p, "summary", value("summary", seed(p.id, t)), "minutely",
                        list(p, t, 5, 24, "fxTime", "precip=precip5 type=precipType"));
            case "historical/weather":
                return ok(p, "weatherDaily", list(p, date(), 0, 1, "date", DAY).get(0), "weatherHourly",
                        list(p, date(), 60, 24, "time", WEATHER));
            case "historical/air":
                return ok(p, "airHourly", list(p, date(), 60, 24, "pubTime", AQ));
            case "air/now":
                for (int i = 1; i <= 2; i++) {
                    list.add(fill(o("id", p.id + "S" + i, "name", p.name + "监测站" + i, "pubTime", p.time(hour)), seed(p.id, i), AQ));
                }
                return ok(p, "now", list(p, hour, 0, 1, "pubTime", AQ).get(0), "station", list);
            case "air/d":
                return ok(p, "daily", list(p, today, 1440, n, "fxDate", LEVEL));
            case "indices/d":
                List<String> types = Arrays.asList(param("type").split(","));
                for (int i = 0; i < n * INDICES.length; i++) {
                    String type = String.valueOf(i % INDICES.length + 1), name = INDICES[i % INDICES.length] + "指数";
                    if (types.contains("0") || types.contains(type)) {
                        Map<String, Object> m = fill(o("date", today.plusDays(i / INDICES.length).toLocalDate().toString(),
                                "type", type, "name", name), seed(p.id, today, i), "level=indexLevel category=indexCategory");
                        m.put("text", name + "：" + m.get("category"));
                        list.add(m);
                    }
                }
                return ok(p, "daily", list);
            case "ocean/tide":
            case "ocean/currents":
                boolean tide = what.equals("tide");
                for (int i = 0; i < 4; i++) {
                    list.addAll(list(p, date().plusMinutes(Math.floorMod(seed(p.id, date()), 360) + 372L * i), 0, 1, "fxTime",
                            tide ? (i % 2 == 0 ? "type=H height=high" : "type=L height=low") : "speedMax dir360"));
                }
                return ok(p, tide ? "tideTable" : "currentsTable", list, tide ? "tideHourly" : "currentsHourly",
                        list(p, date(), 60, 24, "fxTime", tide ? "height" : "speed dir360"));
            case "warning/list":
                String range = param("range");
                for (Place city : Place.ALL) {
                    if (city.kind.equals("city") && city.cc.equals(range) && warned(city)) {
                        list.add(o("locationId", city.id));
                    }
                }
                return ok(p, "warningLocList", list);
            case "warning/now":
                LocalDateTime start = today.plusHours(6);
                if (warned(p)) {
                    Map<String, Object> w = fill(o("id", p.id + today.toLocalDate(), "sender", p.adm2 + "气象台",
                            "pubTime", p.time(start), "startTime", p.time(start), "endTime", p.time(start.plusDays(1))),
                            seed(p.id, start), "status=active type=warningType typeName severity severityColor");
                    w.put("title", w.get("sender") + "发布" + w.get("typeName") + "预警");
                    w.put("text", p.name + "今天有" + w.get("typeName") + "，请注意防范。");
                    list.add(w);
                }
                return ok(p, "warning", list);
            case "astronomy/sun":
                return sun(ok(p), p, date(), Place.TIME);
            case "astronomy/moon":
                for (int h = 0; h < 24; h++) {
                    // the share of the synodic month since new moon; eight phases centred on 0, 1/8, ..., 7/8
                    Instant at = date().plusHours(h).atZone(p.zone).toInstant();
                    double age = (ChronoUnit.MINUTES.between(NEW_MOON, at) / 1440.0 / SYNODIC_MONTH % 1 + 1) % 1;
                    int phase = (int) Math.round(age * 8) % 8;
                    list.add(o("fxTime", p.time(date().plusHours(h)), "value", String.valueOf(Math.round(age * 100) % 100 / 100.0),
                            "name", FIELDS.get("moonPhase").split("\\|")[phase],
                            "illumination", String.valueOf(Math.round(50 * (1 - Math.cos(2 * Math.PI * age)))),
                            "icon", String.valueOf(800 + phase)));
                }
                // Moonrise and moonset are one of four fixed time pairs chosen by seed, not the
                // actual times for the place and date that the real service gives.
                Map<String, Object> body = ok(p, "moonPhase", list), rise = fill(o(), seed(p.id, date()), "moonrise moonset");
                rise.replaceAll((k, v) -> p.time(date().with(LocalTime.parse((String) v))));
                body.putAll(rise);
                return body;
            case "astronomy/solar-elevation-angle":
                return solarPosition(p);
            default:
                throw new ApiError(404, "No such path: " + path + ".", null);
        }
    }

    /** The sun's position (degrees) at the request's date and time ("HHmm") in zone tz ("0800"), as seen from alt (m). */
    private Map<String, Object> solarPosition(Place p) {
        LocalDateTime t = date().with(LocalTime.parse(param("time"), DateTimeFormatter.ofPattern("HHmm")));
        int tz = Integer.parseInt(param("tz").replace("+", ""));
        double[] s = eqDec(t);
        // true solar time (minutes), hour angle; refraction (Saemundsson) scaled by the air pressure at alt
        double solar = ((t.getHour() * 60 + t.getMinute() + s[0] + 4 * p.lon - tz / 100 * 60 - tz % 100) % 1440 + 1440) % 1440;
        double ha = Math.toRadians(solar / 4 - 180), phi = Math.toRadians(p.lat);
        double e = Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(s[1]) + Math.cos(phi) * Math.cos(s[1]) * Math.cos(ha)));
        double az = Math.toDegrees(Math.atan2(Math.sin(ha), Math.cos(ha) * Math.sin(phi) - Math.tan(s[1]) * Math.cos(phi))) + 180;
        e += e > -1 ? Math.exp(-Double.parseDouble(param("alt")) / 8434) * 1.02 / 60 / Math.tan(Math.toRadians(e + 10.3 / (e + 5.11))) : 0;
        return o("code", "200", "solarHour", String.format(Locale.ROOT, "%02d%02d", (int) solar / 60, (int) solar % 60), "hourAngle",
                decimal(solar / 4 - 180), "solarElevationAngle", decimal(e), "solarAzimuthAngle", decimal(az), "refer", REFER);
    }

    /** Whether a place has a warning in force: about one in three, always the same. */
    private static boolean warned(Place p) {
        // Warnings are invented here. A place is warned when its id hashes to a multiple of three,
        // so the same places are always warned whatever the weather.
        return Math.floorMod(p.id.hashCode(), 3) == 0;
    }

    /** Air quality v1: current, hourly and daily (index and pollutants) at lon/lat, or a station's pollutants. */
    private Object airV1(String[] s) {
        boolean station = s[4].equals("station"), current = s[4].equals("current"), daily = s[4].equals("daily");
        Place p = station ? Place.UTC : Place.resolve(s[5] + "," + s[6]);
        LocalDateTime hour = p.now().truncatedTo(ChronoUnit.HOURS);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < (station || current ? 1 : daily ? 3 : 24); i++) {
            LocalDateTime t = daily ? hour.plusDays(i) : hour.plusHours(i);
            int seed = seed(s[5], p.id, t);
            List<Object> pollutants = new ArrayList<>();
            for (String code : POLLUTANTS) {
                String name = code.replace("p5", ".5").toUpperCase(Locale.ROOT);
                pollutants.add(o("code", code, "name", name, "fullName", name, "concentration",
                        o("value", value(code, seed), "unit", code.equals("co") ? "mg/m3" : "μg/m3")));
            }
            Map<String, Object> index = fill(o("code", "cn-mee", "name", "AQI (CN)"), seed, "aqi category primaryPollutant=primary");
            Map<String, Object> m = station ? o("pollutants", pollutants) : o("indexes", List.of(index), "pollutants", pollutants);
            if (daily) {
                m.putAll(o("date", t.toLocalDate().toString(), "category", index.get("category")));
            } else if (!station && !current) {
                m.put("time", p.time(t));
            }
            list.add(m);
        }
        Map<String, Object> body = station || current ? list.get(0) : o(daily ? "days" : "hours", list);
        body.put("metadata", o("sources", REFER.get("sources")));
        if (current) {
            String id = "AQS" + Math.floorMod(p.id.hashCode(), 10000);
            body.put("stations", List.of(o("id", id, "name", "监测站 " + id)));
        }
        return body;
    }

    /** Storms of a basin's year: 2 to 4 (none in years to come), a month apart from May; this year's last began 2 days ago. */
    private Object tropical(String what) {
        LocalDateTime now = Place.UTC.now().truncatedTo(ChronoUnit.HOURS);
        boolean all = what.equals("storm-list"), forecast = what.equals("storm-forecast");
        String id = all ? param("basin") + "_" + param("year").substring(2) : param("stormid");
        // The storms are invented. A past or current year has two to four storms, a count chosen
        // by hashing the basin-and-year prefix of the id, and a later year has none. For example,
        // NP_21 gives year 2021.
        int year = 2000 + Integer.parseInt(id.substring(3, 5)), n = year > now.getYear() ? 0 : 2 + Math.floorMod(id.substring(0, 5).hashCode(), 3);
        List<Object> list = new ArrayList<>();
        for (int k = 1; k <= n; k++) {
            LocalDateTime start = year == now.getYear() ? now.minusHours(48 + 240L * (n - k))
                    : LocalDate.of(year, 5, 1).atStartOfDay().plusDays(30L * k);
            String storm = id.substring(0, 5) + k / 10 + k % 10;
            boolean active = start.plusDays(5).isAfter(now);
            long last = Math.min(120, ChronoUnit.HOURS.between(start, now)) / 6 * 6;
            if (all) {
                list.add(o("id", storm, "name", "风暴" + k, "basin", id.substring(0, 2), "year", String.valueOf(year),
                        "isActive", active ? "1" : "0"));
            } else if (storm.equals(id)) {
                // the track up to now; while active, a forecast of the next three days
                for (long h = forecast ? last + 6 : 0; h <= (forecast ? active ? last + 72 : 0 : last); h += 6) {
                    list.add(stormPoint(k, start, h, forecast ? "fxTime" : "time"));
                }
                return forecast ? ok(Place.UTC, "forecast", list) : ok(Place.UTC, "isActive", active ? "1" : "0",
                        "track", list, "now", active ? stormPoint(k, start, last, "pubTime") : null);
            }
        }
        if (!all) {
            throw new ApiError(404, "No storm " + id + ".", null);
        }
        return ok(Place.UTC, "storm", list);
    }

    /** Point h hours into storm k. */
    private Map<String, Object> stormPoint(int k, LocalDateTime start, long h, String timeKey) {
        Map<String, Object> m = fill(o(timeKey, Place.UTC.time(start.plusHours(h)), "lat", String.valueOf(10 + 2 * k + h / 8),
                "lon", String.valueOf(150 - 3 * k - h / 5)), seed(start), "type pressure=stormPressure windSpeed=stormWind "
                + "moveSpeed moveDir move360");
        for (int knots : new int[] {30, 50, 64}) {
            m.put("windRadius" + knots, fill(o(), seed(start, knots), "neRadius=radius seRadius=radius swRadius=radius nwRadius=radius"));
        }
        return m;
    }

    /** Cities and POIs: by name or id (in adm, or city, when given), top cities, or POIs within radius km, nearest first. */
    private Object geo(String what) {
        boolean city = what.startsWith("city/"), near = what.equals("poi/range");
        String q = what.equals("city/top") ? "" : param("location"), type = city ? "city" : param("type");
        String range = url.queryParameter("range"), number = url.queryParameter("number"), in = url.queryParameter(city ? "adm" : "city");
        String radius = url.queryParameter("radius");
        Place at = near ? Place.resolve(q) : null;
        List<Place> places = new ArrayList<>(Place.ALL);
        if (near) {
            places.sort(Comparator.comparingDouble(at::km));
        }
        List<Object> list = new ArrayList<>();
        for (Place p : places) {
            if (p.kind.equals(type) && (range == null || p.cc.equals(range)) && (in == null || in.equals(p.adm1) || in.equals(p.adm2))
                    && (!what.endsWith("lookup") || p.id.equals(q) || p.name.contains(q)
                    || p.en.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))
                    && (!near || at.km(p) <= (radius == null ? 5 : Double.parseDouble(radius)))
                    && list.size() < (number == null ? 10 : Integer.parseInt(number))) {
                list.add(p.json(host));
            }
        }
        if (list.isEmpty()) {
            throw new ApiError(404, "Nothing found for " + url.query() + ".", null);
        }
        return o("code", "200", what.equals("city/lookup") ? "location" : city ? "topCityList" : "poi", list, "refer", REFER);
    }
}
