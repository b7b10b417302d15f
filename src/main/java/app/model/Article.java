/*
 * A Realm row of two strings, id and nama, reached through crossed accessor names.
 */
package app.model;

import io.realm.RealmObject;

/**
 * A hadith bookmark folder.
 */
public class Article extends RealmObject {

    public String id;
    public String nama;

    public String getId() {
        return id;
    }

    /**
     * Writes id; nama is written by setCode.
     */
    public void setName(String value) {
        id = value;
    }

    public String getName() {
        return nama;
    }

    public void setCode(String value) {
        nama = value;
    }
}
