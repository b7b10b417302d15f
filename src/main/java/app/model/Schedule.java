/*
 * A Realm row for the single settings record RealmOpener seeds; most of its eleven columns are
 * reached through several accessor names, some suggesting a different setting, so what matters is
 * the field each one reaches.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Pengaturan: the app settings, one row.
 */
public class Schedule extends RealmObject {

    public String warna;
    public String jenisarab;
    public String penerjemah;
    public String qori;
    public String fontlatin;
    public String fontarab;
    public String fontterjemahan;
    public Boolean tampilterjemahan;
    public Boolean tampillatin;
    public Boolean tampilnotifbar;
    public Boolean layarmenyala;

    /**
     * getCode, getTheme and getThemeName all read warna; AdContext picks the "Gelap" layout from
     * getCode.
     */
    public String getCode() {
        return warna;
    }

    public void setCode(String value) {
        warna = value;
    }

    public String getTheme() {
        return warna;
    }

    public void setTheme(String value) {
        warna = value;
    }

    public String getThemeName() {
        return warna;
    }

    public String getName() {
        return jenisarab;
    }

    public void setName(String value) {
        jenisarab = value;
    }

    /**
     * getValue and setValue reach penerjemah; getName and setName reach jenisarab.
     */
    public String getValue() {
        return penerjemah;
    }

    public void setValue(String value) {
        penerjemah = value;
    }

    /**
     * getTitle and getReciter both reach qori.
     */
    public String getTitle() {
        return qori;
    }

    public void setTitle(String value) {
        qori = value;
    }

    public String getReciter() {
        return qori;
    }

    public void setReciter(String value) {
        qori = value;
    }

    public String getLatin() {
        return fontlatin;
    }

    public void setLatin(String value) {
        fontlatin = value;
    }

    public String getArabic() {
        return fontarab;
    }

    public void setArabic(String value) {
        fontarab = value;
    }

    /**
     * getTranslation and getFontSize both reach fontterjemahan; the seeded sizes are text with the
     * unit, such as "12 px".
     */
    public String getTranslation() {
        return fontterjemahan;
    }

    public void setTranslation(String value) {
        fontterjemahan = value;
    }

    public String getFontSize() {
        return fontterjemahan;
    }

    public void setFontSize(String value) {
        fontterjemahan = value;
    }

    /**
     * isDownloaded and isTranslationVisible share tampilterjemahan, seeded true, so setDownloaded
     * also changes what isTranslationVisible returns.
     */
    public Boolean isDownloaded() {
        return tampilterjemahan;
    }

    public void setDownloaded(Boolean value) {
        tampilterjemahan = value;
    }

    public Boolean isTranslationVisible() {
        return tampilterjemahan;
    }

    /**
     * isPlayed and isLatinVisible share tampillatin, seeded true.
     */
    public Boolean isPlayed() {
        return tampillatin;
    }

    public void setPlayed(Boolean value) {
        tampillatin = value;
    }

    public Boolean isLatinVisible() {
        return tampillatin;
    }

    /**
     * isFavorite, isFullscreen and isActive all read tampilnotifbar, seeded false.
     */
    public Boolean isFavorite() {
        return tampilnotifbar;
    }

    public void setFavorite(Boolean value) {
        tampilnotifbar = value;
    }

    public Boolean isFullscreen() {
        return tampilnotifbar;
    }

    public Boolean isActive() {
        return tampilnotifbar;
    }

    /**
     * isRead, isKeepScreenOn, getKeepScreenOn and getPreference all read layarmenyala, seeded
     * false.
     */
    public Boolean isRead() {
        return layarmenyala;
    }

    public void setRead(Boolean value) {
        layarmenyala = value;
    }

    public Boolean isKeepScreenOn() {
        return layarmenyala;
    }

    public Boolean getKeepScreenOn() {
        return layarmenyala;
    }

    public Boolean getPreference() {
        return layarmenyala;
    }
}
