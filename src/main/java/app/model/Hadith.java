/*
 * A Realm row of two strings with two setter names each: setCode and setToken write surah, setName
 * and setNumber write ayat, so either name of a pair stores the same value.
 */
package app.model;

import io.realm.RealmObject;

/**
 * TerakhirHadist: the hadith read last.
 */
public class Hadith extends RealmObject {

    public String surah;
    public String ayat;

    public String getCode() {
        return surah;
    }

    public void setCode(String value) {
        surah = value;
    }

    public void setToken(String value) {
        surah = value;
    }

    public String getName() {
        return ayat;
    }

    public void setName(String value) {
        ayat = value;
    }

    public void setNumber(String value) {
        ayat = value;
    }
}
