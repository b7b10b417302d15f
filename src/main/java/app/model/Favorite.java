package app.model;

/**
 * The hadith book Nasai.
 */
public class Favorite extends HadithBook {
}
