/*
 * Part of the weather API stand-in (see WeatherApiStandIn): JSON objects and the API's number and
 * time formats.
 */
package stub.weather;

import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Json {
    /** e.g. 2021-11-15T06:49+08:00 */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private Json() {
    }

    /** An object of key, value pairs, in order. */
    static Map<String, Object> o(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String n(double v) {
        return String.valueOf(Math.round(v));
    }

    static String n1(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    static String n2(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
