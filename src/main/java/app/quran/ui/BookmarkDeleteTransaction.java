/*
 * Removes the stored Verse rows that match one bookmark. The query is given the fields id_folder,
 * sura and ayat, with values from the adapter's label and from the item.
 */
package app.quran.ui;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;

import app.core.view.BookmarkItem;
import app.model.Verse;

public class BookmarkDeleteTransaction implements h.a.n_2.a {
    public final BookmarkAdapter5 adapter;
    public final BookmarkItem item;

    public BookmarkDeleteTransaction(BookmarkAdapter5 adapter, BookmarkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void a(h.a.n_2 realm) {
        realm.l();
        RealmQuery query = new RealmQuery<>(realm, Verse.class);
        query.b("id_folder", adapter.label);
        query.b("sura", item.sura);
        query.b("ayat", item.ayat);
        h.a.l_2 results = query.c();
        results.a.l();
        // The native clear runs only when something matched, and it deletes the matched rows from
        // the database.
        if (results.size() > 0) {
            OsResults.nativeClear(results.d.a_4);
        }
    }
}
