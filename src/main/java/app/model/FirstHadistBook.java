package app.model;

/**
 * The hadith book Abudaud, under the name the search dialog uses.
 */
public class FirstHadistBook extends Province {
}
