package app.model;

/**
 * The hadith book Ibnujamah, under the name the search dialog uses.
 */
public class FifthHadistBook extends Tafsir {
}
