package app.model;

/**
 * The hadith book Muslim, under the name the search dialog uses.
 */
public class SeventhHadistBook extends Note {
}
