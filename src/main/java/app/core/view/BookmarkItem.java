/*
 * Holds a bookmark row's three texts, with two final aliases copied from sura and ayat.
 */
package app.core.view;

/**
 * A bookmarked verse or hadith: its label, its verse or hadith number, and its 0-based sura or
 * book index.
 */
public class BookmarkItem {
    public String sura;
    public String ayat;
    public String surahNumber;
    /** A hadith bookmark's 0-based book index (= sura) and hadith number (= ayat). */
    public final String bookIndex;
    public final String number;

    public BookmarkItem(String sura, String ayat, String surahNumber) {
        this.sura = sura;
        this.ayat = ayat;
        this.surahNumber = surahNumber;
        // Copied once here, so a later write to sura or ayat leaves bookIndex and number
        // unchanged.
        this.bookIndex = sura;
        this.number = ayat;
    }
}
