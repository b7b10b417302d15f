package app.model;

/**
 * The hadith book Bukhari, under the name the search dialog uses.
 */
public class ThirdHadistBook extends Surah {
}
