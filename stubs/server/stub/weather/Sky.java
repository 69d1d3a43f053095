/*
 * Part of the weather API stand-in (see WeatherApiStandIn): the sun by the NOAA solar equations,
 * the moon by the mean synodic month, and a simple climate model (season, latitude, time of day and
 * a repeatable day-to-day variation) for weather, air quality and tides.
 */
package stub.weather;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Random;

final class Sky {
    static final double SYNODIC_DAYS = 29.530588853;
    static final Instant NEW_MOON = Instant.parse("2000-01-06T18:14:00Z");
    /** Semi-diurnal tide period (M2), hours. */
    static final double TIDE_HOURS = 12.42;
    static final String[] MOON_NAMES = {"新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"};
    static final String[] WIND_DIRS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    static final double[] BEAUFORT_KMH = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
    static final String[] POLLUTANTS = {"pm2p5", "pm10", "no2", "so2", "co", "o3"};
    static final String[] POLLUTANT_NAMES = {"PM 2.5", "PM 10", "NO2", "SO2", "CO", "O3"};
    static final String[] UNITS = {"μg/m3", "μg/m3", "μg/m3", "μg/m3", "mg/m3", "μg/m3"};
    /** China's air quality index (HJ 633-2012): concentration breakpoints of each pollutant for IAQI. */
    static final double[][] BREAKPOINTS = {{0, 35, 75, 115, 150, 250, 350, 500}, {0, 50, 150, 250, 350, 420, 500, 600},
            {0, 40, 80, 180, 280, 565, 750, 940}, {0, 50, 150, 475, 800, 1600, 2100, 2620},
            {0, 2, 4, 14, 24, 36, 48, 60}, {0, 160, 200, 300, 400, 800, 1000, 1200}};
    static final int[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    static final String[] CATEGORIES = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};

    private Sky() {
    }

    /** Repeatable number in [0, 1) for a key. */
    static double noise(String key) {
        return new Random(key.hashCode()).nextDouble();
    }

    private static double gamma(LocalDate d, double utcHours) {
        return 2 * Math.PI / 365 * (d.getDayOfYear() - 1 + (utcHours - 12) / 24);
    }

    /** Equation of time, minutes. */
    private static double eqTime(double g) {
        return 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g)
                - 0.040849 * Math.sin(2 * g));
    }

    /** Solar declination, radians. */
    private static double declination(double g) {
        return 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
    }

    /** Local minutes after midnight of solar noon. */
    static double solarNoon(double lon, LocalDate d, double tzHours) {
        return 720 - 4 * lon - eqTime(gamma(d, 12 - tzHours)) + 60 * tzHours;
    }

    /** Local minutes after midnight of sunrise and sunset, or null when the sun stays up or down all day. */
    static double[] sunriseSunset(double lat, double lon, LocalDate d, double tzHours) {
        double dec = declination(gamma(d, 12 - tzHours)), phi = Math.toRadians(lat);
        double cosHa = Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(dec)) - Math.tan(phi) * Math.tan(dec);
        if (Math.abs(cosHa) > 1) {
            return null;
        }
        double ha = Math.toDegrees(Math.acos(cosHa)), noon = solarNoon(lon, d, tzHours);
        return new double[] {noon - 4 * ha, noon + 4 * ha};
    }

    /** {true solar time in minutes, hour angle, elevation, azimuth from north} (degrees) at a local time. */
    static double[] sunPosition(double lat, double lon, LocalDate d, double localMinutes, double tzHours) {
        double g = gamma(d, localMinutes / 60 - tzHours), dec = declination(g), phi = Math.toRadians(lat);
        double solar = ((localMinutes + eqTime(g) + 4 * lon - 60 * tzHours) % 1440 + 1440) % 1440;
        double ha = Math.toRadians(solar / 4 - 180);
        double elevation = Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(ha));
        double azimuth = Math.toDegrees(Math.atan2(Math.sin(ha), Math.cos(ha) * Math.sin(phi) - Math.tan(dec) * Math.cos(phi)));
        return new double[] {solar, Math.toDegrees(ha), Math.toDegrees(elevation), azimuth + 180};
    }

    static boolean night(Place p, LocalDateTime t) {
        return sunPosition(p.lat, p.lon, t.toLocalDate(), t.getHour() * 60 + t.getMinute(), p.hours())[2] < -0.833;
    }

    /** Share of the synodic month passed at t: 0 new moon, 0.5 full moon. */
    static double moonPhase(Instant t) {
        double days = Duration.between(NEW_MOON, t).getSeconds() / 86400.0;
        return (days / SYNODIC_DAYS % 1 + 1) % 1;
    }

    static double moonPhase(LocalDateTime t, double tzHours) {
        return moonPhase(t.toInstant(ZoneOffset.ofTotalSeconds((int) (tzHours * 3600))));
    }

    /**
     * Local minutes of moonrise and moonset: the moon crosses the meridian phase x 24 h after the sun
     * and stays up about 12 h 24 min.
     */
    static double[] moonriseMoonset(double lon, LocalDate d, double tzHours) {
        double transit = solarNoon(lon, d, tzHours) + moonPhase(d.atTime(12, 0), tzHours) * 1440;
        return new double[] {((transit - 372) % 1440 + 1440) % 1440, (transit + 372) % 1440};
    }

    /** Moon phase index 0 to 7 (new, waxing crescent, ..., waning crescent). */
    static int moonIndex(double phase) {
        return (int) Math.floor(phase * 8 + 0.5) % 8;
    }

    static final class Weather {
        double temp, cloud, precip, wind, wind360, humidity, pressure;

        String windScale() {
            int scale = 0;
            while (scale < BEAUFORT_KMH.length && wind >= BEAUFORT_KMH[scale]) {
                scale++;
            }
            return String.valueOf(scale);
        }

        /** {icon, text}. */
        String[] sky(boolean night) {
            if (precip > 0) {
                int i = precip < 1.5 ? 0 : precip < 3.5 ? 1 : 2;
                return temp < 0 ? new String[] {String.valueOf(400 + i), new String[] {"小雪", "中雪", "大雪"}[i]}
                        : new String[] {String.valueOf(305 + i), new String[] {"小雨", "中雨", "大雨"}[i]};
            }
            if (cloud < 30) {
                return new String[] {night ? "150" : "100", "晴"};
            }
            return cloud < 70 ? new String[] {night ? "151" : "101", "多云"} : new String[] {"104", "阴"};
        }
    }

    /** Weather at a place and local time: temperature in °C, cloud %, precipitation mm/h, wind km/h, hPa. */
    static Weather weather(Place p, LocalDateTime t) {
        LocalDate d = t.toLocalDate();
        String day = p.id + d;
        double h = t.getHour() + t.getMinute() / 60.0, lat = Math.abs(p.lat);
        double season = Math.cos(2 * Math.PI * (d.getDayOfYear() - 200) / 365.25) * Math.signum(p.lat);
        Weather w = new Weather();
        w.temp = 26 - 0.45 * lat + 0.35 * lat * season + (noise(day) - 0.5) * 6 + 5 * Math.cos(2 * Math.PI * (h - 15) / 24);
        w.cloud = Math.max(0, Math.min(100, noise(day + "cloud") * 110 - 5 + 10 * Math.sin(h / 4)));
        w.precip = Math.max(0, (w.cloud - 75) / 5);
        w.wind = 3 + noise(day + "wind") * 40 + 4 * Math.sin(h / 5);
        w.wind360 = Math.floor(noise(day + "dir") * 8) * 45;
        w.humidity = Math.min(100, 35 + w.cloud / 2 + w.precip * 4);
        w.pressure = 1013 + (noise(day) - 0.5) * 16 - w.precip * 2;
        return w;
    }

    /** Concentrations of POLLUTANTS (μg/m3, CO mg/m3) at a place or station and local time. */
    static double[] pollutants(String key, LocalDateTime t) {
        double pm25 = (10 + 130 * Math.pow(noise(key + t.toLocalDate() + "air"), 2))
                * (1 + 0.3 * Math.cos(2 * Math.PI * (t.getHour() - 8) / 24));
        double o3 = 60 + 100 * Math.max(0, Math.sin(Math.PI * (t.getHour() - 8) / 12));
        return new double[] {pm25, pm25 * 1.6, 15 + pm25 * 0.4, 3 + pm25 * 0.08, 0.3 + pm25 / 120, o3};
    }

    /** Individual air quality index of pollutant i at concentration c. */
    static double iaqi(int i, double c) {
        double[] bp = BREAKPOINTS[i];
        for (int k = 0; k < bp.length - 1; k++) {
            if (c <= bp[k + 1]) {
                return IAQI[k] + (IAQI[k + 1] - IAQI[k]) * (c - bp[k]) / (bp[k + 1] - bp[k]);
            }
        }
        return 500;
    }

    /** Level 1 to 6 of an AQI. */
    static int level(double aqi) {
        int level = 1;
        while (level < 6 && aqi > IAQI[level]) {
            level++;
        }
        return level;
    }

    /** Local hour of the first high water of a day at a station; it comes about 50 minutes later each day. */
    static double highWater(Place station, LocalDate d, double tzHours) {
        return (noise(station.id) * TIDE_HOURS + moonPhase(d.atStartOfDay(), tzHours) * 24.84) % TIDE_HOURS;
    }

    /** Tidal range factor: largest at new and full moon (spring tides), smallest at the quarters. */
    static double springs(LocalDate d, double tzHours) {
        return 1 + 0.5 * Math.cos(4 * Math.PI * moonPhase(d.atTime(12, 0), tzHours));
    }
}
