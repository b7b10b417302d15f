/*
 * A Realm row for one day's prayer times as ten strings; the accessor names do not match their
 * columns, imsya and dhuha have no accessor, and isya has two readers.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Jadwal: the prayer times of one day.
 */
public class Prayer extends RealmObject {

    public String tgl;
    public String bln;
    public String imsya;
    public String shubuh;
    public String terbit;
    public String dhuha;
    public String dhuzur;
    public String ashr;
    public String magrib;
    public String isya;

    public String getCode() {
        return tgl;
    }

    public void setCode(String value) {
        tgl = value;
    }

    public String getName() {
        return bln;
    }

    public void setName(String value) {
        bln = value;
    }

    /**
     * getValue and setValue reach shubuh; getTitle and setTitle reach terbit.
     */
    public String getValue() {
        return shubuh;
    }

    public void setValue(String value) {
        shubuh = value;
    }

    public String getTitle() {
        return terbit;
    }

    public void setTitle(String value) {
        terbit = value;
    }

    /**
     * getArabic and setArabic reach dhuzur, getLatin and setLatin reach ashr, getTranslation and
     * setTranslation reach magrib.
     */
    public String getArabic() {
        return dhuzur;
    }

    public void setArabic(String value) {
        dhuzur = value;
    }

    public String getLatin() {
        return ashr;
    }

    public void setLatin(String value) {
        ashr = value;
    }

    public String getTranslation() {
        return magrib;
    }

    public void setTranslation(String value) {
        magrib = value;
    }

    public String getAudio() {
        return isya;
    }

    public void setAudio(String value) {
        isya = value;
    }

    /**
     * Reads isya, as getAudio does, not bln; bln is read through getName.
     */
    public String getBlnValue() {
        return isya;
    }
}
