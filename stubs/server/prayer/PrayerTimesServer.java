/*
 * Stand-in for the prayer-times API the schedule screen and the alarm receiver call
 * (https://api.prayertimes.example/sholat/format/json/..., AppConfig.prayerApiBase), on 127.0.0.1:
 *   kota/nama/<name>                                 the cities whose name contains <name> (any case)
 *   jadwal/kota/<id>/tanggal/<yyyy-MM-dd>            that day's times of the city
 *   jadwal/kota/<id>/bulan/<MM>/tahun/<yyyy>         every day's times of that month
 * The cities are the ones in the table it is given (kota.tsv beside this file: id, name, latitude,
 * longitude, time zone); the times are computed with com.batoulapps.adhan for the city's coordinates
 * with the Indonesian ministry's angles (Subuh 20 degrees, Isya 18 degrees), "HH:mm" in the city's
 * zone; imsak is ten minutes before subuh. Anything else is 404.
 */
package prayer;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loopback.LoopbackServer;

public class PrayerTimesServer extends LoopbackServer {

    private static final String API = "/sholat/format/json/";
    private static final Pattern CITY = Pattern.compile(API + "kota/nama/(.*)");
    private static final Pattern DAY = Pattern.compile(API + "jadwal/kota/([^/]+)/tanggal/(\\d{4}-\\d{2}-\\d{2})");
    private static final Pattern MONTH = Pattern.compile(API + "jadwal/kota/([^/]+)/bulan/(\\d{1,2})/tahun/(\\d{4})");

    private static final class City {
        final String id, name, zone;
        final double latitude, longitude;

        City(String[] columns) {
            id = columns[0];
            name = columns[1];
            latitude = Double.parseDouble(columns[2]);
            longitude = Double.parseDouble(columns[3]);
            zone = columns[4];
        }
    }

    private final Map<String, City> cities = new LinkedHashMap<>();

    public PrayerTimesServer(Path cityTable) throws IOException {
        for (String line : Files.readAllLines(cityTable, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                City city = new City(line.split("\t"));
                cities.put(city.id, city);
            }
        }
        start("/");
    }

    /** A city's times on a day, as served: imsak, subuh, terbit, dzuhur, ashar, maghrib, isya. */
    public Map<String, String> times(String cityId, LocalDate date) {
        City city = cities.get(cityId);
        PrayerTimes times = new PrayerTimes(new Coordinates(city.latitude, city.longitude),
                new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth()),
                new CalculationParameters(20.0, 18.0));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(city.zone));
        Map<String, String> day = new LinkedHashMap<>();
        day.put("imsak", format.format(new Date(times.fajr.getTime() - 10 * 60 * 1000L)));
        day.put("subuh", format.format(times.fajr));
        day.put("terbit", format.format(times.sunrise));
        day.put("dzuhur", format.format(times.dhuhr));
        day.put("ashar", format.format(times.asr));
        day.put("maghrib", format.format(times.maghrib));
        day.put("isya", format.format(times.isha));
        return day;
    }

    private JsonObject day(String cityId, LocalDate date) {
        JsonObject day = new JsonObject();
        day.addProperty("tanggal", date.toString());
        times(cityId, date).forEach(day::addProperty);
        return day;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        Matcher city = CITY.matcher(path), day = DAY.matcher(path), month = MONTH.matcher(path);
        if (city.matches()) {
            JsonArray found = new JsonArray();
            for (City c : cities.values()) {
                if (c.name.toLowerCase(Locale.ROOT).contains(city.group(1).toLowerCase(Locale.ROOT))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", c.id);
                    entry.addProperty("nama", c.name);
                    found.add(entry);
                }
            }
            answer.add("kota", found);
        } else if (day.matches() && cities.containsKey(day.group(1))) {
            JsonObject schedule = new JsonObject();
            schedule.add("data", day(day.group(1), LocalDate.parse(day.group(2))));
            answer.add("jadwal", schedule);
        } else if (month.matches() && cities.containsKey(month.group(1))) {
            JsonArray days = new JsonArray();
            LocalDate first = LocalDate.of(Integer.parseInt(month.group(3)), Integer.parseInt(month.group(2)), 1);
            for (LocalDate date = first; date.getMonth() == first.getMonth(); date = date.plusDays(1)) {
                days.add(day(month.group(1), date));
            }
            JsonObject schedule = new JsonObject();
            schedule.add("data", days);
            answer.add("jadwal", schedule);
        } else {
            notFound(exchange);
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        answer(exchange, 200, "application/json", body);
    }

    /** Serves the given city table (default: kota.tsv beside this file) until stopped. */
    public static void main(String[] args) throws IOException {
        PrayerTimesServer server = new PrayerTimesServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/prayer/kota.tsv"));
        System.out.println(server.url());
    }
}
