/*
 * Builds one store lazily behind a synchronized gate and keeps it in a static field for the life
 * of the process; every open name calls openRealm. Seeding writes one Schedule row, then walks
 * three bundled JSON arrays in step by surah and verse index, creating one Calendar2 row per
 * verse.
 */
package app.model;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import app.model2.Realm;

/**
 * Opens the app's database: every call returns the same store, so a transaction begun through one
 * call is committed through another. The first open seeds what the app reads but never writes: the
 * one settings row and the Quran text, from the bundled quran.json, quran_transliteration.json and
 * quran_id.json.
 */
public class RealmOpener {

    private static Realm realm;

    public static synchronized Realm openRealm(Context context) {
        if (realm == null) {
            // The store goes into the field only after both seeds finish, so a failed seed leaves
            // realm null and the next call starts over with a new store; synchronized keeps a
            // second caller from seeing one half seeded.
            Realm opened = new Realm();
            seedSettings(opened);
            seedQuran(opened, context.getApplicationContext());
            realm = opened;
        }
        return realm;
    }

    public static Realm open(Context context) {
        return openRealm(context);
    }

    public static Realm getRealm(Context context) {
        return openRealm(context);
    }

    /** The first choice of each settings dialog. */
    private static void seedSettings(Realm realm) {
        // AdContext reads this row's getCode(), the warna column set here to "Default", so the
        // "Gelap" list layout is not used until the theme is changed.
        Schedule settings = realm.createObject(Schedule.class);
        settings.setTheme("Default");
        settings.setName("IndoPak (Asia)");
        settings.setValue("Kemenag-RI");
        settings.setReciter("Hani Ar-Rifai");
        settings.setLatin("12 px");
        settings.setArabic("12 px");
        settings.setTranslation("12 px");
        settings.setDownloaded(true);
        settings.setPlayed(true);
        settings.setFavorite(false);
        settings.setRead(false);
    }

    private static void seedQuran(Realm realm, Context context) {
        JsonArray arabic = readSurahs(context, "quran.json");
        JsonArray latin = readSurahs(context, "quran_transliteration.json");
        JsonArray indonesian = readSurahs(context, "quran_id.json");
        // id keeps counting across suras: if sura 1 has 7 verses, sura 2's first verse gets id 8;
        // s + 1 and a + 1 are the 1-based sura and verse numbers.
        int id = 0;
        for (int s = 0; s < arabic.size(); s++) {
            JsonArray verses = arabic.get(s).getAsJsonObject().getAsJsonArray("verses");
            // Index s and a address all three arrays, so the files must list the same suras and
            // verses in the same order; a shorter array throws IndexOutOfBoundsException.
            JsonArray latinVerses = latin.get(s).getAsJsonObject().getAsJsonArray("verses");
            JsonArray indonesianVerses = indonesian.get(s).getAsJsonObject().getAsJsonArray("verses");
            for (int a = 0; a < verses.size(); a++) {
                Calendar2 verse = realm.createObject(Calendar2.class);
                verse.setPlaceholder(String.valueOf(++id));
                verse.setCode(String.valueOf(s + 1));
                verse.setName(String.valueOf(a + 1));
                verse.setValue(text(verses.get(a), "text"));
                verse.setTitle(text(verses.get(a), "text"));
                verse.setArabic(text(latinVerses.get(a), "transliteration"));
                verse.setTranslation(text(indonesianVerses.get(a), "translation"));
                verse.setAudio(text(indonesianVerses.get(a), "translation"));
            }
        }
    }

    public static JsonArray readSurahs(Context context, String asset) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("missing asset " + asset, e);
        }
    }

    private static String text(JsonElement verse, String field) {
        JsonObject object = verse.getAsJsonObject();
        return object.get(field).getAsString();
    }
}
