/*
 * A row of three strings, each written through two setter names; only surah and ayat can be read
 * back.
 */
package app.model;

/**
 * A Quran bookmark in a folder. The new-folder dialog writes the same three columns under other
 * names: setNumber the folder, setTranslation the surah, setSurahName the verse.
 */
public class Token extends h.a.v {

    public String id_folder;
    public String surah;
    public String ayat;

    /**
     * id_folder has setters only; nothing here reads it.
     */
    public void setPlaceholder(String value) {
        id_folder = value;
    }

    /**
     * getCode returns surah and getName returns ayat, whichever setter stored them.
     */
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

    public void setNumber(String value) {
        id_folder = value;
    }

    public void setTranslation(String value) {
        surah = value;
    }

    public void setSurahName(String value) {
        ayat = value;
    }
}
