package app.model;

/**
 * The hadith book Tirmidzi.
 */
public class Word extends HadithBook {
}
