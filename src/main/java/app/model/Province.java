package app.model;

/**
 * The hadith book Abudaud.
 */
public class Province extends HadithBook {
}
