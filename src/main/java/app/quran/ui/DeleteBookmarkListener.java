/*
 * Handles a tap that drops one bookmark item from the adapter's list, then passes a
 * DeleteBookmarkTransaction for the same item to X on the realm opened from the adapter's context.
 */
package app.quran.ui;

import android.view.View;

import app.core.view.BookmarkItem;
import app.model.RealmOpener;

public class DeleteBookmarkListener implements View.OnClickListener {

    public final BookmarkAdapter4 adapter;
    public final BookmarkItem item;

    public DeleteBookmarkListener(BookmarkAdapter4 adapter, BookmarkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.items.remove(item);
        RealmOpener.openRealm(adapter.context).X(new DeleteBookmarkTransaction(adapter, item));
        // The selection listener is notified last, after both the list removal and the X call.
        adapter.selectionListener.onComplete();
    }

}
