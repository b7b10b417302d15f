package app.model;

/**
 * The hadith book Nasai, under the name the search dialog uses.
 */
public class EighthHadistBook extends Favorite {
}
