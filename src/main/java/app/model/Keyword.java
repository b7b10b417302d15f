package app.model;

import io.realm.RealmObject;

/**
 * A Quran bookmark folder.
 */
public class Keyword extends RealmObject {

    public String nama;
    public String nomor;

    public String getName() {
        return nama;
    }

    public void setText(String value) {
        nama = value;
    }

    public String getCode() {
        return nomor;
    }

    public void setNumber(String value) {
        nomor = value;
    }
}
