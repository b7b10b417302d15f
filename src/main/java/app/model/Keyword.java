/*
 * A Realm row of a folder's nama and nomor strings, reached through crossed accessor names.
 */
package app.model;

import io.realm.RealmObject;

/**
 * A Quran bookmark folder: its number (what a Token's id_folder holds) and its name.
 */
public class Keyword extends RealmObject {

    public String nama;
    public String nomor;

    /**
     * Returns nomor, not nama; getCode returns nama, and setText and setNumber write them in turn.
     */
    public String getName() {
        return nomor;
    }

    public void setText(String value) {
        nama = value;
    }

    public String getCode() {
        return nama;
    }

    public void setNumber(String value) {
        nomor = value;
    }
}
