package app.model;

/**
 * The hadith book Malik, under the name the search dialog uses.
 */
public class SixthHadistBook extends Bookmark {
}
