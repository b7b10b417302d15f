package app.model;

/**
 * The hadith book Ahmad, under the name the search dialog uses.
 */
public class SecondHadistBook extends Region {
}
