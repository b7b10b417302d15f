/*
 * A Realm row for the recitation position: ayat, surat and the notifikasi flag.
 */
package app.model;

import io.realm.RealmObject;

/**
 * PosisiAyat: the verse being recited.
 */
public class Counter extends RealmObject {

    public int ayat;
    public int surat;
    public Boolean notifikasi;

    /**
     * getCount and setCount reach ayat; getTotal and setTotal reach surat.
     */
    public int getCount() {
        return ayat;
    }

    public void setCount(int value) {
        ayat = value;
    }

    public int getTotal() {
        return surat;
    }

    public void setTotal(int value) {
        surat = value;
    }

    /**
     * setPlaceholder and setPlaying both write notifikasi, so the later call wins.
     */
    public void setPlaceholder(Boolean value) {
        notifikasi = value;
    }

    public void setPlaying(Boolean value) {
        notifikasi = value;
    }
}
