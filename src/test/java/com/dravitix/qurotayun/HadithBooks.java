package com.dravitix.qurotayun;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.HadithBook;
import app.model.RealmOpener;
import app.model2.Realm;

/** Fills a hadith book in the store the way the app's download (HadithResponseCallback) does. */
final class HadithBooks {

    /** Replaces the book's rows by hadiths 1..count; those numbered in withWord also name word. */
    static void fill(Class<? extends HadithBook> book, int count, String word, Integer... withWord) {
        Realm realm = RealmOpener.openRealm(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        for (HadithBook old : new ArrayList<HadithBook>(realm.where(book).findAll())) {
            old.deleteFromRealm();
        }
        for (int z = 0; z < count; z++) {
            HadithBook hadits = realm.createObject(book);
            hadits.setArab("\u062d\u062f\u064a\u062b " + (z + 1));
            hadits.setLatin("Hadis nomor " + (z + 1) + (Arrays.asList(withWord).contains(z + 1) ? " tentang " + word : ""));
            hadits.setNumber("" + (z + 1));
        }
        realm.commitTransaction();
    }
}
