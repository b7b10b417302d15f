package app.model;

/**
 * The hadith book Ahmad.
 */
public class Region extends HadithBook {
}
