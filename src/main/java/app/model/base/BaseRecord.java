package app.model.base;

import java.util.List;

/**
 * The answer of the month's schedule: one entry a day, the date as "yyyy-MM-dd" and each time as
 * "HH:mm". It is the response body type of the schedule callback.
 */
public class BaseRecord {

    public Schedule jadwal;

    public static class Schedule {
        public List<Day> data;
    }

    public static class Day {
        public String tanggal;
        public String imsak;
        public String subuh;
        public String terbit;
        public String dzuhur;
        public String ashar;
        public String maghrib;
        public String isya;
    }
}
