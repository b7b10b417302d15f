package app.model;

/**
 * The hadith book Darimi.
 */
public class Ayah extends HadithBook {
}
