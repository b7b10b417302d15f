/*
 * Shared columns of every hadith book type: each book class extends it with no members of its own,
 * and several accessor names reach each of the three string fields.
 */
package app.model;

import io.realm.RealmObject;

/**
 * One hadith of a book: its Arabic text, its Indonesian text and its number.
 */
public abstract class HadithBook extends RealmObject {

    public String text;
    public String latin;
    public String urutan;

    public String getCode() {
        return text;
    }

    public void setCode(String value) {
        text = value;
    }

    /**
     * Writes text, the same field getCode and getText read.
     */
    public void setArab(String value) {
        text = value;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return latin;
    }

    public void setName(String value) {
        latin = value;
    }

    public void setLatin(String value) {
        latin = value;
    }

    /**
     * Reads latin, the same field getName reads.
     */
    public String getTranslation() {
        return latin;
    }

    public String getValue() {
        return urutan;
    }

    public void setValue(String value) {
        urutan = value;
    }

    /**
     * Writes urutan, read back through getValue.
     */
    public void setNumber(String value) {
        urutan = value;
    }
}
