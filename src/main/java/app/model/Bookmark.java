package app.model;

/**
 * The hadith book Malik.
 */
public class Bookmark extends HadithBook {
}
