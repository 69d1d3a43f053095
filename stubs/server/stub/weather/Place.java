/*
 * Part of the weather API stand-in (see WeatherApiStandIn): a city or point of interest of
 * places.csv, or a grid point named by "lon,lat".
 */
package stub.weather;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Place {
    static final List<Place> ALL = load();
    private static final Pattern COORDINATES = Pattern.compile("(-?\\d+(?:\\.\\d+)?),(-?\\d+(?:\\.\\d+)?)");

    final String kind, id, name, en, adm2, adm1, cc, country;
    final double lat, lon;
    final ZoneId zone;
    final int rank;

    private Place(String[] f) {
        kind = f[0]; id = f[1]; name = f[2]; en = f[3]; adm2 = f[4]; adm1 = f[5]; cc = f[6]; country = f[7];
        lat = Double.parseDouble(f[8]);
        lon = Double.parseDouble(f[9]);
        zone = ZoneId.of(f[10]);
        rank = Integer.parseInt(f[11]);
    }

    private static List<Place> load() {
        List<Place> places = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Place.class.getResourceAsStream("places.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    places.add(new Place(line.split(",")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }

    /** "lon,lat" as a grid point, or null when the text is not a pair of coordinates. */
    static Place coordinates(String location) {
        Matcher m = COORDINATES.matcher(location);
        if (!m.matches()) {
            return null;
        }
        double lon = Double.parseDouble(m.group(1)), lat = Double.parseDouble(m.group(2));
        if (Math.abs(lon) > 180 || Math.abs(lat) > 90) {
            throw ApiError.invalid("location");
        }
        return new Place(new String[] {"grid", location, location, location, "", "", "", "", m.group(2), m.group(1),
                ZoneOffset.ofHours((int) Math.round(lon / 15)).getId(), "0"});
    }

    /** A LocationID of places.csv or "lon,lat"; 400 when missing, 404 when unknown. */
    static Place resolve(String location) {
        if (location == null || location.isEmpty()) {
            throw ApiError.invalid("location");
        }
        Place p = coordinates(location);
        return p != null ? p : byId(location);
    }

    static Place byId(String id) {
        for (Place p : ALL) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw ApiError.notFound("No location with ID " + id + ".");
    }

    ZoneOffset offset() {
        return zone.getRules().getOffset(Instant.now());
    }

    double hours() {
        return offset().getTotalSeconds() / 3600.0;
    }

    double kmTo(double lat2, double lon2) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    Place nearestCity() {
        Place best = null;
        for (Place p : ALL) {
            if (p.kind.equals("city") && (best == null || kmTo(p.lat, p.lon) < kmTo(best.lat, best.lon))) {
                best = p;
            }
        }
        return best;
    }

    Map<String, Object> json(String host) {
        String off = offset().getTotalSeconds() == 0 ? "+00:00" : offset().getId();
        return Json.o("name", name, "id", id, "lat", String.valueOf(lat), "lon", String.valueOf(lon), "adm2", adm2,
                "adm1", adm1, "country", country, "tz", zone.getId(), "utcOffset", off,
                "isDst", zone.getRules().isDaylightSavings(Instant.now()) ? "1" : "0", "type", kind,
                "rank", String.valueOf(rank), "fxLink", "https://" + host + "/" + id);
    }
}
