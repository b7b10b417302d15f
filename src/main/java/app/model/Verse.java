/*
 * A Realm row of a folder id and two strings, sura and ayat.
 */
package app.model;

import io.realm.RealmObject;

/**
 * A hadith bookmark in a folder.
 */
public class Verse extends RealmObject {

    public String id_folder;
    public String sura;
    public String ayat;

    public String getFolderId() {
        return id_folder;
    }

    /**
     * setCode writes id_folder, which getFolderId reads.
     */
    public void setCode(String value) {
        id_folder = value;
    }

    public String getName() {
        return sura;
    }

    public void setName(String value) {
        sura = value;
    }

    /**
     * getValue and getText both read ayat; sura is reached through getName and setName.
     */
    public String getValue() {
        return ayat;
    }

    public void setValue(String value) {
        ayat = value;
    }

    public String getText() {
        return ayat;
    }
}
