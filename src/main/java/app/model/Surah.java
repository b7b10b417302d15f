package app.model;

/**
 * The hadith book Bukhari.
 */
public class Surah extends HadithBook {
}
