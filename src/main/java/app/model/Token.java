package app.model;

/**
 * A Quran bookmark in a folder.
 */
public class Token extends h.a.v {

    public String id_folder;
    public String surah;
    public String ayat;
    public String terjemahan;
    public String namasurah;

    public void setPlaceholder(String value) {
        id_folder = value;
    }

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
        ayat = value;
    }

    public void setTranslation(String value) {
        terjemahan = value;
    }

    public void setSurahName(String value) {
        namasurah = value;
    }
}
