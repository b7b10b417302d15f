package app.model;

/**
 * The hadith book Ibnujamah.
 */
public class Tafsir extends HadithBook {
}
