/*
 * Deletes a bookmark on tap: it removes the item from the adapter's bookmarks list, hands a
 * BookmarkDeleteTransaction for that item to the realm, and then calls the selection listener's
 * onComplete.
 */
package app.quran.ui;

import android.view.View;

import app.core.view.BookmarkItem;
import app.model.RealmOpener;

public class BookmarkDeleteClickListener implements View.OnClickListener {
    public final BookmarkAdapter5 adapter;
    public final BookmarkItem item;

    public BookmarkDeleteClickListener(BookmarkAdapter5 adapter, BookmarkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.bookmarks.remove(item);

        h.a.n_2 realm = RealmOpener.openRealm(adapter.context);
        realm.X(new BookmarkDeleteTransaction(adapter, item));
        adapter.selectionListener.onComplete();
    }
}
