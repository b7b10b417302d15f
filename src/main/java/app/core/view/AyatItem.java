/*
 * Plain mutable holder for one verse row; playback marks the current verse by setting its status
 * and then notifying the adapter at that row's index, as NextClickListener does.
 */
package app.core.view;

/**
 * One verse as the verse lists show it; the sura and verse numbers are 1-based text.
 */
public class AyatItem {
    public String surahNumber;
    public String verseNumber;
    public String arabic;
    public String translation;
    public String latin;
    public String audio;
    /** "Aktif" while this verse is the one being recited, "" otherwise. */
    public String status = "";

    public AyatItem(String surahNumber, String verseNumber, String arabic, String translation, String latin, String audio) {
        this.surahNumber = surahNumber;
        this.verseNumber = verseNumber;
        this.arabic = arabic;
        this.translation = translation;
        this.latin = latin;
        this.audio = audio;
    }

    /**
     * Notifies no list, so the caller must refresh the row itself.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
