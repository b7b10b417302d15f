/*
 * A Realm row for one verse, written once per verse by RealmOpener.seedQuran; the accessor names
 * do not match the columns they reach.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Quran: one verse.
 */
public class Calendar2 extends RealmObject {

    public String id;
    public String sura;
    public String aya;
    public String arab;
    public String arabutsmani;
    public String latin;
    public String mushaf;
    public String arti;
    public String artiindo;

    /**
     * id is the running number across all suras that seedQuran assigns, starting at 1.
     */
    public void setPlaceholder(String value) {
        id = value;
    }

    public String getCode() {
        return sura;
    }

    public void setCode(String value) {
        sura = value;
    }

    public String getName() {
        return aya;
    }

    public void setName(String value) {
        aya = value;
    }

    public String getValue() {
        return arab;
    }

    public void setValue(String value) {
        arab = value;
    }

    /**
     * seedQuran stores the same Arabic text here as in arab.
     */
    public String getTitle() {
        return arabutsmani;
    }

    public void setTitle(String value) {
        arabutsmani = value;
    }

    /**
     * Reads latin, where seedQuran stores the transliteration.
     */
    public String getArabic() {
        return latin;
    }

    public void setArabic(String value) {
        latin = value;
    }

    /**
     * Reads mushaf, which seedQuran never writes.
     */
    public String getLatin() {
        return mushaf;
    }

    public void setLatin(String value) {
        mushaf = value;
    }

    public String getTranslation() {
        return arti;
    }

    public void setTranslation(String value) {
        arti = value;
    }

    /**
     * Reads artiindo, which seedQuran fills with the same translation text as arti.
     */
    public String getAudio() {
        return artiindo;
    }

    public void setAudio(String value) {
        artiindo = value;
    }
}
