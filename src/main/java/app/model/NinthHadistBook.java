package app.model;

/**
 * The hadith book Tirmidzi, under the name the search dialog uses.
 */
public class NinthHadistBook extends Word {
}
