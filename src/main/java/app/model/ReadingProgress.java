/*
 * A Realm row for the repeat range as six ints and the aktif flag; the accessor names are shifted
 * from the columns, so go by the field each one reaches.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Ulang: the range recitation repeats.
 */
public class ReadingProgress extends RealmObject {

    public int dariSurah;
    public int dariAyat;
    public int keSurah;
    public int keAyat;
    public int ulangPerAyat;
    public int ulangSemua;
    public boolean aktif;

    /**
     * getIndex and setIndex reach dariSurah.
     */
    public int getIndex() {
        return dariSurah;
    }

    public void setIndex(int value) {
        dariSurah = value;
    }

    /**
     * Reaches dariAyat, not a surah column.
     */
    public int getSurahNumber() {
        return dariAyat;
    }

    public void setSurahNumber(int value) {
        dariAyat = value;
    }

    /**
     * getStartAyat and setStartAyat reach keSurah; getEndAyat and setEndAyat reach keAyat.
     */
    public int getStartAyat() {
        return keSurah;
    }

    public void setStartAyat(int value) {
        keSurah = value;
    }

    public int getEndAyat() {
        return keAyat;
    }

    public void setEndAyat(int value) {
        keAyat = value;
    }

    /**
     * getPage and setPage reach ulangPerAyat; getJuz and setJuz reach ulangSemua.
     */
    public int getPage() {
        return ulangPerAyat;
    }

    public void setPage(int value) {
        ulangPerAyat = value;
    }

    public int getJuz() {
        return ulangSemua;
    }

    public void setJuz(int value) {
        ulangSemua = value;
    }

    /**
     * isFavorite, setFavorite and setActive all reach aktif.
     */
    public boolean isFavorite() {
        return aktif;
    }

    public void setFavorite(boolean value) {
        aktif = value;
    }

    public void setActive(boolean value) {
        aktif = value;
    }
}
