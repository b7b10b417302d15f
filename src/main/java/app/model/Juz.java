/*
 * A Realm row for the last-read verse: getCode and setCode reach surah, getName and setName reach
 * ayat.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Terakhir: the verse read last.
 */
public class Juz extends RealmObject {

    public String surah;
    public String ayat;

    public String getCode() {
        return surah;
    }

    public void setCode(String value) {
        surah = value;
    }

    public String getName() {
        return ayat;
    }

    public void setName(String value) {
        ayat = value;
    }
}
