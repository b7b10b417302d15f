package app.model;

/**
 * The hadith book Muslim.
 */
public class Note extends HadithBook {
}
