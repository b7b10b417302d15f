package app.model.base;

import java.util.List;

/**
 * The answer of the city lookup: the cities whose name matches, each with the id the schedule is
 * asked for by.
 */
public class BaseEntry {

    public List<City> kota;

    public static class City {
        public String id;
        public String nama;
    }
}
