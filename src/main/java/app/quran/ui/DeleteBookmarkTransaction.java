/*
 * Holds the adapter and the bookmark item for the realm callback a(realm). That callback builds a
 * RealmQuery on Token, pairing the field names id_folder and ayat with the adapter's folderName
 * and the item's ayat, then calls c() on the returned Token when it is not null.
 */
package app.quran.ui;

import io.realm.RealmQuery;

import app.core.view.BookmarkItem;
import app.model.Token;

public class DeleteBookmarkTransaction implements h.a.n_2.a {
    public final BookmarkAdapter4 adapter;
    public final BookmarkItem item;

    public DeleteBookmarkTransaction(BookmarkAdapter4 adapter, BookmarkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void a(h.a.n_2 realm) {
        realm.l();
        RealmQuery query = new RealmQuery<>(realm, Token.class);
        query.b("id_folder", adapter.folderName);
        query.b("ayat", item.ayat);
        h.a.v result = (Token) query.d();
        if (result != null) {
            result.c();
        }
    }
}
