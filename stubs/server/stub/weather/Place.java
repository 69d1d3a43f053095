/*
 * Part of the weather API stand-in (see WeatherApiStandIn): a city or point of interest of
 * places.csv, or a grid point named by "lon,lat".
 */
package stub.weather;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Place {
    /** e.g. 2021-11-15T06:49+08:00 */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");
    static final DateTimeFormatter OFFSET = DateTimeFormatter.ofPattern("xxx");
    static final List<Place> ALL = load();
    static final Place UTC = resolve("0,0");

    final String kind, id, name, en, adm2, adm1, cc, country, rank;
    final double lat, lon;
    final ZoneId zone;

    private Place(String... f) {
        kind = f[0]; id = f[1]; name = f[2]; en = f[3]; adm2 = f[4]; adm1 = f[5]; cc = f[6]; country = f[7];
        lat = Double.parseDouble(f[8]);
        lon = Double.parseDouble(f[9]);
        zone = ZoneId.of(f[10]);
        rank = f[11];
    }

    private static List<Place> load() {
        List<Place> places = new ArrayList<>();
        try (InputStream in = Place.class.getResourceAsStream("places.csv")) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (!line.startsWith("#")) {
                    places.add(new Place(line.split(",")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }

    /** "lon,lat" as a grid point, else the place with that id; 400 when missing, 404 when unknown. */
    static Place resolve(String location) {
        String[] c = Answers.required("location", location).split(",");
        if (c.length == 2) {
            String zone = ZoneOffset.ofHours((int) Math.round(Double.parseDouble(c[0]) / 15)).getId();
            return new Place("grid", location, location, location, "", "", "", "", c[1], c[0], zone, "0");
        }
        for (Place p : ALL) {
            if (p.id.equals(location)) {
                return p;
            }
        }
        throw new WeatherApiStandIn.ApiError(404, "No location with ID " + location + ".", null);
    }

    String time(LocalDateTime t) {
        return t.atZone(zone).format(TIME);
    }

    LocalDateTime now() {
        return LocalDateTime.now(zone).withSecond(0).withNano(0);
    }

    /** Great-circle distance to another place in km. */
    double km(Place to) {
        double h = Math.pow(Math.sin(Math.toRadians(to.lat - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(to.lat)) * Math.pow(Math.sin(Math.toRadians(to.lon - lon) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    Map<String, Object> json(String host) {
        ZonedDateTime now = ZonedDateTime.now(zone);
        return Answers.o("name", name, "id", id, "lat", String.valueOf(lat), "lon", String.valueOf(lon), "adm2", adm2,
                "adm1", adm1, "country", country, "tz", zone.getId(), "utcOffset", now.format(OFFSET),
                "isDst", zone.getRules().isDaylightSavings(now.toInstant()) ? "1" : "0", "type", kind, "rank", rank,
                "fxLink", "https://" + host + "/" + id);
    }
}
