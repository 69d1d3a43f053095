/*
 * Part of the weather API stand-in (see WeatherApiStandIn): the answer to one request, computed
 * from its path and query (places from places.csv, values from Sky).
 */
package stub.weather;

import static stub.weather.Json.TIME;
import static stub.weather.Json.n;
import static stub.weather.Json.n1;
import static stub.weather.Json.o;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

final class Answers {
    static final Map<String, Object> REFER = o("sources", List.of("weather API stand-in"),
            "license", List.of("computed data"));
    static final String[] INDEX_NAMES = {"运动指数", "洗车指数", "穿衣指数", "钓鱼指数", "紫外线指数", "旅游指数",
            "花粉过敏指数", "舒适度指数", "感冒指数", "空气污染扩散条件指数", "空调开启指数", "太阳镜指数", "化妆指数",
            "晾晒指数", "交通指数", "防晒指数"};
    static final String[] INDEX_CATEGORIES = {"适宜", "较适宜", "较不宜", "不宜"};
    static final String[] STORM_NAMES = {"海燕", "山竹", "利奇马", "烟花", "梅花", "杜苏芮", "海葵", "小犬", "摩羯", "贝碧嘉"};
    static final String[] COMPASS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    static final Pattern STORM_ID = Pattern.compile("([A-Z]{2})_(\\d{2})(\\d{2})");

    private final String host;
    private final HttpUrl url;
    private final boolean imperial;

    Answers(String host, HttpUrl url) {
        this.host = host;
        this.url = url;
        this.imperial = "i".equals(url.queryParameter("unit"));
    }

    /** The body for the request's path; 404 for a path the API does not have. */
    Object answer() {
        String path = url.encodedPath().replaceAll("/+", "/").substring(1);
        String[] s = path.split("/");
        String what = s.length > 3 ? s[3] : "";
        if (path.startsWith("v7/sdk5/") && s.length == 4) {
            switch (s[2]) {
                case "weather":
                case "grid-weather":
                    return weather(s[2].equals("grid-weather"), what);
                case "minutely":
                    return minutely();
                case "historical":
                    return historical(what);
                case "air":
                    return air(what);
                case "astronomy":
                    return astronomy(what);
                case "indices":
                    return indices(count(what, "d"));
                case "ocean":
                    return ocean(what);
                case "warning":
                    return warning(what);
                case "tropical":
                    return tropical(what);
                default:
            }
        } else if (path.startsWith("airquality/v1/sdk5/")) {
            return airV1(s);
        } else if (path.startsWith("geo/v2/sdk5/") && s.length == 5) {
            return geo(s[3] + "/" + s[4]);
        }
        throw ApiError.notFound("No such path: /" + path + ".");
    }

    private String required(String name) {
        String value = url.queryParameter(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.invalid(name);
        }
        return value;
    }

    private int number(String name, int byDefault, int max) {
        String value = url.queryParameter(name);
        try {
            int n = value == null ? byDefault : Integer.parseInt(value);
            if (n < 1 || n > max) {
                throw ApiError.invalid(name);
            }
            return n;
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name);
        }
    }

    private LocalDate date() {
        try {
            return LocalDate.parse(required("date"), Json.DAY);
        } catch (DateTimeParseException e) {
            throw ApiError.invalid("date");
        }
    }

    private Place coordinates() {
        Place p = Place.coordinates(required("location"));
        if (p == null) {
            throw ApiError.invalid("location");
        }
        return p;
    }

    /** N of a path end like "3d" or "24h". */
    private static int count(String what, String unit) {
        if (!what.matches("[1-9]\\d*" + unit)) {
            throw ApiError.notFound("No such path: " + what + ".");
        }
        return Integer.parseInt(what.substring(0, what.length() - 1));
    }

    /** code, updateTime and fxLink of a place, the given fields, then refer. */
    private Map<String, Object> ok(Place p, Object... fields) {
        Map<String, Object> body = o("code", "200", "updateTime", now(p).format(TIME), "fxLink", "https://" + host + "/" + p.id);
        body.putAll(o(fields));
        body.put("refer", REFER);
        return body;
    }

    private static ZonedDateTime now(Place p) {
        return ZonedDateTime.now(p.offset()).truncatedTo(ChronoUnit.MINUTES);
    }

    private static String time(Place p, LocalDateTime t) {
        return t.atOffset(p.offset()).format(TIME);
    }

    private static String minutes(Place p, LocalDate d, double[] m, int i) {
        return m == null ? "" : time(p, d.atStartOfDay().plusMinutes(Math.round(m[i])));
    }

    private static String hm(double[] m, int i) {
        return m == null ? "" : LocalTime.MIDNIGHT.plusMinutes(Math.round(m[i])).format(Json.HM);
    }

    private String temp(double celsius) {
        return n(imperial ? celsius * 9 / 5 + 32 : celsius);
    }

    private void wind(Map<String, Object> m, Sky.Weather w, String suffix) {
        m.put("wind360" + suffix, n(w.wind360));
        m.put("windDir" + suffix, Sky.WIND_DIRS[(int) (w.wind360 / 45)]);
        m.put("windScale" + suffix, w.windScale());
        m.put("windSpeed" + suffix, n(imperial ? w.wind / 1.609 : w.wind));
    }

    /** Weather at one time (WeatherState), its time under timeKey. */
    private Map<String, Object> state(Place p, LocalDateTime t, String timeKey) {
        Sky.Weather w = Sky.weather(p, t);
        String[] sky = w.sky(Sky.night(p, t));
        double g = Math.log(w.humidity / 100) + 17.62 * w.temp / (243.12 + w.temp);
        Map<String, Object> m = o(timeKey, time(p, t), "temp", temp(w.temp), "icon", sky[0], "text", sky[1]);
        wind(m, w, "");
        m.putAll(o("humidity", n(w.humidity), "precip", n1(w.precip), "pressure", n(w.pressure), "cloud", n(w.cloud),
                "dew", temp(243.12 * g / (17.62 - g)), "feelsLike", temp(w.temp - w.wind / 15),
                "vis", n(Math.max(1, 25 - w.cloud / 5 - w.precip * 3)), "pop", n(w.precip > 0 ? 80 : w.cloud / 2)));
        return m;
    }

    /** One day (DayState and WeatherDaily), its date under dateKey. */
    private Map<String, Object> day(Place p, LocalDate d, String dateKey) {
        double max = -999, min = 999, precip = 0, humidity = 0, pressure = 0, cloud = 0;
        for (int h = 0; h < 24; h++) {
            Sky.Weather w = Sky.weather(p, d.atTime(h, 0));
            max = Math.max(max, w.temp);
            min = Math.min(min, w.temp);
            precip += w.precip;
            humidity += w.humidity / 24;
            pressure += w.pressure / 24;
            cloud += w.cloud / 24;
        }
        Sky.Weather day = Sky.weather(p, d.atTime(14, 0)), night = Sky.weather(p, d.atTime(2, 0));
        String[] daySky = day.sky(false), nightSky = night.sky(true);
        double tz = p.hours(), noonElevation = Sky.sunPosition(p.lat, p.lon, d, Sky.solarNoon(p.lon, d, tz), tz)[2];
        double[] sun = Sky.sunriseSunset(p.lat, p.lon, d, tz), moon = Sky.moonriseMoonset(p.lon, d, tz);
        int phase = Sky.moonIndex(Sky.moonPhase(d.atTime(12, 0), tz));
        Map<String, Object> m = o(dateKey, d.toString(), "sunrise", hm(sun, 0), "sunset", hm(sun, 1),
                "moonrise", hm(moon, 0), "moonset", hm(moon, 1), "moonPhase", Sky.MOON_NAMES[phase],
                "moonPhaseIcon", String.valueOf(800 + phase), "tempMax", temp(max), "tempMin", temp(min),
                "iconDay", daySky[0], "textDay", daySky[1], "iconNight", nightSky[0], "textNight", nightSky[1]);
        wind(m, day, "Day");
        wind(m, night, "Night");
        m.putAll(o("humidity", n(humidity), "precip", n1(precip), "pressure", n(pressure), "cloud", n(cloud),
                "vis", n(Math.max(1, 25 - cloud / 5)),
                "uvIndex", n(Math.max(0, 12 * Math.sin(Math.toRadians(noonElevation)) * (1 - cloud / 150)))));
        return m;
    }

    private Object weather(boolean grid, String what) {
        Place p = grid ? coordinates() : Place.resolve(url.queryParameter("location"));
        ZonedDateTime now = now(p);
        if (what.equals("now")) {
            return ok(p, "now", state(p, now.toLocalDateTime(), "obsTime"));
        }
        List<Object> list = new ArrayList<>();
        if (what.endsWith("h")) {
            LocalDateTime hour = now.toLocalDateTime().truncatedTo(ChronoUnit.HOURS);
            for (int i = 1; i <= count(what, "h"); i++) {
                list.add(state(p, hour.plusHours(i), "fxTime"));
            }
            return ok(p, "hourly", list);
        }
        for (int i = 0; i < count(what, "d"); i++) {
            list.add(day(p, now.toLocalDate().plusDays(i), "fxDate"));
        }
        return ok(p, "daily", list);
    }

    private Object minutely() {
        Place p = coordinates();
        LocalDateTime now = now(p).toLocalDateTime();
        LocalDateTime t0 = now.truncatedTo(ChronoUnit.HOURS).plusMinutes(now.getMinute() / 5 * 5);
        List<Object> list = new ArrayList<>();
        int first = -1;
        boolean snow = false;
        for (int i = 0; i < 24; i++) {
            Sky.Weather w = Sky.weather(p, t0.plusMinutes(5 * i));
            if (w.precip > 0 && first < 0) {
                first = i;
                snow = w.temp < 0;
            }
            list.add(o("fxTime", time(p, t0.plusMinutes(5 * i)), "precip", n1(w.precip / 12),
                    "type", w.temp < 0 ? "snow" : "rain"));
        }
        String kind = snow ? "雪" : "雨";
        String summary = first < 0 ? "未来两小时无降水" : first == 0 ? "正在下" + kind : first * 5 + "分钟后开始下" + kind;
        return ok(p, "summary", summary, "minutely", list);
    }

    private Object historical(String what) {
        Place p = Place.resolve(url.queryParameter("location"));
        LocalDate d = date();
        if (d.isAfter(now(p).toLocalDate())) {
            throw ApiError.invalid("date");
        }
        List<Object> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            hours.add(what.equals("air") ? aq(p.id, p, d.atTime(h, 0), "pubTime") : state(p, d.atTime(h, 0), "time"));
        }
        if (what.equals("air")) {
            return ok(p, "airHourly", hours);
        }
        if (what.equals("weather")) {
            return ok(p, "weatherDaily", day(p, d, "date"), "weatherHourly", hours);
        }
        throw ApiError.notFound("No such path: " + what + ".");
    }

    /** Concentrations, index, level and main pollutant (AirNow) for a place or station at one time. */
    private static Map<String, Object> aq(String key, Place p, LocalDateTime t, String timeKey) {
        double[] c = Sky.pollutants(key, t);
        int primary = 0;
        double aqi = 0;
        for (int i = 0; i < c.length; i++) {
            if (Sky.iaqi(i, c[i]) > aqi) {
                aqi = Sky.iaqi(i, c[i]);
                primary = i;
            }
        }
        int level = Sky.level(aqi);
        Map<String, Object> m = o(timeKey, timeKey.equals("fxDate") ? t.toLocalDate().toString() : time(p, t),
                "aqi", n(aqi), "level", String.valueOf(level), "category", Sky.CATEGORIES[level - 1],
                "primary", aqi > 50 ? Sky.POLLUTANTS[primary] : "NA");
        for (int i = 0; i < c.length; i++) {
            m.put(Sky.POLLUTANTS[i], i == 4 ? n1(c[i]) : n(c[i]));
        }
        return m;
    }

    /** {id, name} of the monitoring stations of a city, or of the city within 100 km of a grid point. */
    private static List<String[]> stations(Place p) {
        Place city = p.kind.equals("city") ? p : p.nearestCity();
        List<String[]> list = new ArrayList<>();
        for (int i = 1; city.kmTo(p.lat, p.lon) <= 100 && i <= 2; i++) {
            list.add(new String[] {city.id + "S" + i, city.name + "监测站" + i});
        }
        return list;
    }

    private Object air(String what) {
        Place p = Place.resolve(url.queryParameter("location"));
        LocalDateTime now = now(p).toLocalDateTime().truncatedTo(ChronoUnit.HOURS);
        if (what.equals("now")) {
            List<Object> list = new ArrayList<>();
            for (String[] station : stations(p)) {
                Map<String, Object> m = aq(station[0], p, now, "pubTime");
                m.putAll(o("id", station[0], "name", station[1]));
                list.add(m);
            }
            return ok(p, "now", aq(p.id, p, now, "pubTime"), "station", list);
        }
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < count(what, "d"); i++) {
            days.add(aq(p.id, p, now.toLocalDate().plusDays(i).atTime(12, 0), "fxDate"));
        }
        return ok(p, "daily", days);
    }

    /** Index and pollutants of air quality v1 at one time. */
    private static Map<String, Object> aqV1(String key, LocalDateTime t) {
        double[] c = Sky.pollutants(key, t);
        List<Object> pollutants = new ArrayList<>();
        double aqi = 0;
        String primary = null;
        for (int i = 0; i < c.length; i++) {
            double sub = Sky.iaqi(i, c[i]);
            if (sub > aqi) {
                aqi = sub;
                primary = Sky.POLLUTANTS[i];
            }
            pollutants.add(o("code", Sky.POLLUTANTS[i], "name", Sky.POLLUTANT_NAMES[i], "fullName", Sky.POLLUTANT_NAMES[i],
                    "concentration", o("value", Math.round(c[i] * 10) / 10.0, "unit", Sky.UNITS[i]),
                    "subIndexes", List.of(o("code", "cn-mee", "name", "AQI (CN)", "value", Math.round(sub)))));
        }
        String category = Sky.CATEGORIES[Sky.level(aqi) - 1];
        Map<String, Object> index = o("code", "cn-mee", "name", "AQI (CN)", "aqi", Math.round(aqi), "category", category,
                "primaryPollutant", aqi > 50 ? primary : null);
        return o("category", category, "indexes", List.of(index), "pollutants", pollutants);
    }

    private Object airV1(String[] s) {
        Map<String, Object> metadata = o("tag", Integer.toHexString(url.toString().hashCode()), "sources", REFER.get("sources"));
        if (s.length == 5 && s[3].equals("station")) {
            Matcher m = Pattern.compile("(.+)S[12]").matcher(s[4]);
            if (!m.matches()) {
                throw ApiError.notFound("No station " + s[4] + ".");
            }
            Place city = Place.byId(m.group(1));
            Map<String, Object> now = aqV1(s[4], now(city).toLocalDateTime().truncatedTo(ChronoUnit.HOURS));
            return o("metadata", metadata, "pollutants", now.get("pollutants"));
        }
        Place p = s.length == 6 ? Place.coordinates(s[4] + "," + s[5]) : null;
        if (p == null) {
            throw ApiError.invalid("location");
        }
        LocalDateTime hour = now(p).toLocalDateTime().truncatedTo(ChronoUnit.HOURS);
        List<Object> list = new ArrayList<>();
        switch (s[3]) {
            case "current":
                for (String[] station : stations(p)) {
                    list.add(o("id", station[0], "name", station[1]));
                }
                Map<String, Object> now = aqV1(p.id, hour);
                now.putAll(o("metadata", metadata, "stations", list));
                return now;
            case "hourly":
                for (int i = 1; i <= 24; i++) {
                    Map<String, Object> m = aqV1(p.id, hour.plusHours(i));
                    m.put("time", time(p, hour.plusHours(i)));
                    list.add(m);
                }
                return o("metadata", metadata, "hours", list);
            case "daily":
                for (int i = 0; i < 3; i++) {
                    Map<String, Object> m = aqV1(p.id, hour.toLocalDate().plusDays(i).atTime(12, 0));
                    m.put("date", hour.toLocalDate().plusDays(i).toString());
                    list.add(m);
                }
                return o("metadata", metadata, "days", list);
            default:
                throw ApiError.notFound("No such path: " + s[3] + ".");
        }
    }

    private Object astronomy(String what) {
        if (what.equals("solar-elevation-angle")) {
            Place p = coordinates();
            Matcher tz = Pattern.compile("([+-]?)(\\d{2})(\\d{2})").matcher(required("tz"));
            Matcher time = Pattern.compile("(\\d{2})(\\d{2})").matcher(required("time"));
            if (!tz.matches() || !time.matches()) {
                throw ApiError.invalid(tz.matches() ? "time" : "tz");
            }
            try {
                Double.parseDouble(required("alt"));
            } catch (NumberFormatException e) {
                throw ApiError.invalid("alt");
            }
            double hours = (tz.group(1).equals("-") ? -1 : 1) * (Integer.parseInt(tz.group(2)) + Integer.parseInt(tz.group(3)) / 60.0);
            double[] sun = Sky.sunPosition(p.lat, p.lon, date(),
                    Integer.parseInt(time.group(1)) * 60 + Integer.parseInt(time.group(2)), hours);
            return o("code", "200", "solarHour", LocalTime.MIDNIGHT.plusMinutes((long) sun[0]).format(Json.HM).replace(":", ""),
                    "hourAngle", n1(sun[1]), "solarElevationAngle", n1(sun[2]), "solarAzimuthAngle", n1(sun[3]), "refer", REFER);
        }
        Place p = Place.resolve(url.queryParameter("location"));
        LocalDate d = date();
        if (what.equals("sun")) {
            double[] sun = Sky.sunriseSunset(p.lat, p.lon, d, p.hours());
            return ok(p, "sunrise", minutes(p, d, sun, 0), "sunset", minutes(p, d, sun, 1));
        }
        if (!what.equals("moon")) {
            throw ApiError.notFound("No such path: " + what + ".");
        }
        double[] moon = Sky.moonriseMoonset(p.lon, d, p.hours());
        List<Object> phases = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            double phase = Sky.moonPhase(d.atTime(h, 0), p.hours());
            int i = Sky.moonIndex(phase);
            phases.add(o("fxTime", time(p, d.atTime(h, 0)), "value", Json.n2(phase), "name", Sky.MOON_NAMES[i],
                    "illumination", n((1 - Math.cos(2 * Math.PI * phase)) * 50), "icon", String.valueOf(800 + i)));
        }
        return ok(p, "moonrise", minutes(p, d, moon, 0), "moonset", minutes(p, d, moon, 1), "moonPhase", phases);
    }

    private Object indices(int days) {
        Place p = Place.resolve(url.queryParameter("location"));
        List<Integer> types = new ArrayList<>();
        for (String type : required("type").split(",")) {
            if (!type.matches("\\d+") || Integer.parseInt(type) > INDEX_NAMES.length) {
                throw ApiError.invalid("type");
            }
            for (int t = 1; t <= INDEX_NAMES.length; t++) {
                if (type.equals("0") || Integer.parseInt(type) == t) {
                    types.add(t);
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            LocalDate d = now(p).toLocalDate().plusDays(i);
            Sky.Weather w = Sky.weather(p, d.atTime(14, 0));
            for (int t : types) {
                // clothing follows temperature; UV, sunglasses and sunscreen the sun; the others cloud and rain
                double score = t == 3 ? (30 - w.temp) / 8 : t == 5 || t == 12 || t == 16 ? (100 - w.cloud) / 25
                        : w.cloud / 40 + (w.precip > 0 ? 1 : 0);
                int level = (int) Math.max(1, Math.min(4, 1 + score));
                String name = INDEX_NAMES[t - 1], category = INDEX_CATEGORIES[level - 1];
                list.add(o("date", d.toString(), "type", String.valueOf(t), "name", name, "level", String.valueOf(level),
                        "category", category, "text", p.name + name + "：" + category));
            }
        }
        return ok(p, "daily", list);
    }

    private Object ocean(String what) {
        Place station = Place.byId(required("location"));
        LocalDate d = date();
        boolean tide = what.equals("tide");
        if (!station.kind.equals(tide ? "TSTA" : "CSTA") || !tide && !what.equals("currents")) {
            throw ApiError.notFound("No " + what + " station " + station.id + ".");
        }
        double tz = station.hours(), high = Sky.highWater(station, d, tz), range = Sky.springs(d, tz);
        double half = Sky.TIDE_HOURS / 2, maxSpeed = 60 * range;
        List<Object> table = new ArrayList<>(), hourly = new ArrayList<>();
        for (int k = -1; high + k * half < 24; k++) {
            String t = time(station, d.atStartOfDay().plusMinutes(Math.round((high + k * half) * 60)));
            boolean even = Math.floorMod(k, 2) == 0;
            if (high + k * half >= 0) {
                table.add(tide ? o("fxTime", t, "height", n1(2 + (even ? range : -range)), "type", even ? "H" : "L")
                        : o("fxTime", t, "speedMax", n(maxSpeed), "dir360", even ? "315" : "135"));
            }
        }
        for (int h = 0; h < 24; h++) {
            double c = Math.cos(2 * Math.PI * (h - high) / Sky.TIDE_HOURS);
            String t = time(station, d.atTime(h, 0));
            hourly.add(tide ? o("fxTime", t, "height", n1(2 + range * c))
                    : o("fxTime", t, "speed", n(maxSpeed * Math.abs(c)), "dir360", c >= 0 ? "315" : "135"));
        }
        return tide ? ok(station, "tideTable", table, "tideHourly", hourly)
                : ok(station, "currentsTable", table, "currentsHourly", hourly);
    }

    /** Warnings in force today at a place: strong wind, rainstorm, heat, cold wave. */
    private static List<Object> warnings(Place p) {
        LocalDate d = now(p).toLocalDate();
        double maxWind = 0, rain = 0, max = -999, min = 999;
        for (int h = 0; h < 24; h++) {
            Sky.Weather w = Sky.weather(p, d.atTime(h, 0));
            maxWind = Math.max(maxWind, w.wind);
            rain += w.precip;
            max = Math.max(max, w.temp);
            min = Math.min(min, w.temp);
        }
        List<Object> list = new ArrayList<>();
        String[][] kinds = {{"1006", "大风"}, {"1003", "暴雨"}, {"1009", "高温"}, {"1004", "寒潮"}};
        int[] grades = {maxWind >= 50 ? 2 : maxWind >= 39 ? 1 : 0, rain >= 50 ? 2 : rain >= 30 ? 1 : 0,
                max >= 37 ? 2 : max >= 35 ? 1 : 0, min <= -15 ? 2 : min <= -10 ? 1 : 0};
        for (int i = 0; i < kinds.length; i++) {
            if (grades[i] > 0) {
                String color = grades[i] == 1 ? "蓝色" : "黄色", sender = p.adm2 + "气象台";
                LocalDateTime start = d.atTime(6, 0);
                list.add(o("id", p.id + d.format(Json.DAY) + kinds[i][0], "sender", sender, "pubTime", time(p, start),
                        "title", sender + "发布" + kinds[i][1] + color + "预警", "startTime", time(p, start),
                        "endTime", time(p, start.plusDays(1)), "status", "active", "level", "",
                        "severity", grades[i] == 1 ? "Minor" : "Moderate", "severityColor", grades[i] == 1 ? "Blue" : "Yellow",
                        "type", kinds[i][0], "typeName", kinds[i][1], "urgency", "", "certainty", "",
                        "text", p.name + "今天有" + kinds[i][1] + "，请注意防范。", "related", ""));
            }
        }
        return list;
    }

    private Object warning(String what) {
        if (what.equals("now")) {
            Place p = Place.resolve(url.queryParameter("location"));
            return ok(p, "warning", warnings(p));
        }
        String range = required("range");
        List<Object> list = new ArrayList<>();
        for (Place p : Place.ALL) {
            if (p.kind.equals("city") && p.cc.equals(range) && !warnings(p).isEmpty()) {
                list.add(o("locationId", p.id));
            }
        }
        return o("code", "200", "updateTime", ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES).format(TIME),
                "warningLocList", list, "refer", REFER);
    }

    /** Storms of a basin's past year; the current year has one more, still active. */
    private static int stormCount(String basin, int year) {
        return 2 + (int) (Sky.noise(basin + year) * 3);
    }

    /** Start (UTC) of storm k of a basin's year, or null when there is no such storm (yet). */
    private static LocalDateTime stormStart(String basin, int year, int k) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        int count = stormCount(basin, year);
        if (year == now.getYear() && k == count + 1) {
            // the latest storm of this year is still active: it began two days ago
            return now.truncatedTo(ChronoUnit.HOURS).minusHours(48 + now.getHour() % 6);
        }
        LocalDateTime start = LocalDate.of(year, 1, 1).atStartOfDay().plusDays(100 + 60 * k);
        return k >= 1 && k <= count && start.plusDays(5).isBefore(now) ? start : null;
    }

    /** Position, strength and movement of storm k, s hours after its start. */
    private static Map<String, Object> stormPoint(int k, double s) {
        double lat = 10 + 2 * k + 0.12 * s, lon = 150 - 3 * k - 0.2 * s, life = Math.sin(Math.PI * Math.min(s, 120) / 120);
        double wind = 15 + 40 * life, north = 0.12 * 111.2, east = -0.2 * 111.2 * Math.cos(Math.toRadians(lat));
        double move360 = (Math.toDegrees(Math.atan2(east, north)) + 360) % 360;
        String type = wind < 17.2 ? "TD" : wind < 24.5 ? "TS" : wind < 32.7 ? "STS" : wind < 41.5 ? "TY" : wind < 51 ? "STY" : "SuperTY";
        Map<String, Object> m = o("lat", n1(lat), "lon", n1(lon), "type", type, "pressure", n(1005 - 70 * life),
                "windSpeed", n(wind), "moveSpeed", n(Math.hypot(north, east)), "moveDir", COMPASS[(int) Math.round(move360 / 45) % 8],
                "move360", n(move360));
        for (int knots : new int[] {30, 50, 64}) {
            double r = (wind * 1.944 - knots) * 6;
            if (r > 0) {
                m.put("windRadius" + knots, o("neRadius", n(r * 1.2), "seRadius", n(r), "swRadius", n(r * 0.8), "nwRadius", n(r)));
            }
        }
        return m;
    }

    private Object tropical(String what) {
        List<Object> list = new ArrayList<>();
        if (what.equals("storm-list")) {
            String basin = required("basin");
            int year = number("year", 0, 9999);
            for (int k = 1; k <= stormCount(basin, year) + 1; k++) {
                LocalDateTime start = stormStart(basin, year, k);
                if (start != null) {
                    boolean active = start.plusDays(5).isAfter(LocalDateTime.now(ZoneOffset.UTC));
                    list.add(o("id", String.format("%s_%02d%02d", basin, year % 100, k), "name",
                            STORM_NAMES[(year + k) % STORM_NAMES.length], "basin", basin, "year", String.valueOf(year),
                            "isActive", active ? "1" : "0"));
                }
            }
            return o("code", "200", "updateTime", ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES).format(TIME),
                    "storm", list, "refer", REFER);
        }
        Matcher id = STORM_ID.matcher(required("stormid"));
        int year = id.matches() ? 2000 + Integer.parseInt(id.group(2)) : 0, k = id.matches() ? Integer.parseInt(id.group(3)) : 0;
        LocalDateTime start = id.matches() ? stormStart(id.group(1), year, k) : null;
        if (start == null) {
            throw ApiError.notFound("No storm " + url.queryParameter("stormid") + ".");
        }
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        boolean active = start.plusDays(5).isAfter(now);
        double last = Math.min(120, ChronoUnit.HOURS.between(start, now)) / 6 * 6;
        Map<String, Object> body = o("code", "200", "updateTime", now.truncatedTo(ChronoUnit.MINUTES).atOffset(ZoneOffset.UTC).format(TIME));
        if (what.equals("storm-forecast")) {
            for (double s = last + 6; active && s <= last + 72; s += 6) {
                Map<String, Object> m = o("fxTime", start.plusHours((long) s).atOffset(ZoneOffset.UTC).format(TIME));
                m.putAll(stormPoint(k, s));
                list.add(m);
            }
            body.put("forecast", list);
        } else if (what.equals("storm-track")) {
            for (double s = 0; s <= last; s += 6) {
                Map<String, Object> m = o("time", start.plusHours((long) s).atOffset(ZoneOffset.UTC).format(TIME));
                m.putAll(stormPoint(k, s));
                list.add(m);
            }
            body.putAll(o("isActive", active ? "1" : "0", "track", list));
            if (active) {
                Map<String, Object> m = o("pubTime", body.get("updateTime"));
                m.putAll(stormPoint(k, last));
                body.put("now", m);
            }
        } else {
            throw ApiError.notFound("No such path: " + what + ".");
        }
        body.put("refer", REFER);
        return body;
    }

    private Object geo(String what) {
        List<Place> found = new ArrayList<>();
        String location = what.equals("city/top") ? "" : required("location");
        int number = number("number", 10, 20);
        String range = url.queryParameter("range"), type = url.queryParameter("type");
        if (what.startsWith("poi/") && !List.of("scenic", "TSTA", "CSTA").contains(type)) {
            throw ApiError.invalid("type");
        }
        Place near = what.equals("poi/range") ? coordinates() : what.equals("city/lookup") ? Place.coordinates(location) : null;
        double radius = what.equals("poi/range") ? number("radius", 5, 50) : 0;
        String city = url.queryParameter("city"), adm = url.queryParameter("adm");
        for (Place p : Place.ALL) {
            boolean named = p.name.contains(location) || p.en.toLowerCase().contains(location.toLowerCase());
            boolean ok = what.startsWith("city/") ? p.kind.equals("city") && (range == null || p.cc.equals(range)) : p.kind.equals(type);
            switch (what) {
                case "city/lookup":
                    ok &= near != null ? p == near.nearestCity() : p.id.equals(location)
                            || p.name.startsWith(location) || p.en.toLowerCase().startsWith(location.toLowerCase());
                    ok &= adm == null || p.adm1.startsWith(adm) || p.adm2.startsWith(adm);
                    break;
                case "poi/lookup":
                    ok &= named && (city == null || p.adm2.equals(city) || p.adm2.equals(Place.ALL.stream()
                            .filter(c -> c.id.equals(city)).map(c -> c.adm2).findFirst().orElse(null)));
                    break;
                case "poi/range":
                    ok &= near.kmTo(p.lat, p.lon) <= radius;
                    break;
                case "city/top":
                    break;
                default:
                    throw ApiError.notFound("No such path: " + what + ".");
            }
            if (ok) {
                found.add(p);
            }
        }
        found.sort(what.equals("poi/range") ? Comparator.comparingDouble(p -> near.kmTo(p.lat, p.lon))
                : Comparator.comparingInt(p -> p.rank));
        if (found.isEmpty()) {
            throw ApiError.notFound("Nothing found for " + url.query() + ".");
        }
        List<Object> list = new ArrayList<>();
        for (Place p : found.subList(0, Math.min(number, found.size()))) {
            list.add(p.json(host));
        }
        String key = what.equals("city/lookup") ? "location" : what.equals("city/top") ? "topCityList" : "poi";
        return o("code", "200", key, list, "refer", REFER);
    }
}
