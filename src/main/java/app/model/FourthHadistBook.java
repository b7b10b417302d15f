package app.model;

/**
 * The hadith book Darimi, under the name the search dialog uses.
 */
public class FourthHadistBook extends Ayah {
}
