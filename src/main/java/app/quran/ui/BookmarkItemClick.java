/*
 * Saves the tapped choice as a new Token in one Realm transaction: the pair's first value becomes
 * the placeholder, the adapter's verse the code and its chapter the name. It then closes the
 * adapter's dialog, calls onBookmarkSaved on the adapter's listener and shows a short toast.
 */
package app.quran.ui;

import android.view.View;
import android.widget.Toast;

import app.core.view.TextPair;
import app.model.RealmOpener;
import app.model.Token;
import app.model.contract.Tagged;
import app.ui.util.UiHelper;

public class BookmarkItemClick implements View.OnClickListener {

    public final BookmarkDialogAdapter adapter;
    public final TextPair item;

    public BookmarkItemClick(BookmarkDialogAdapter bookmarkDialogAdapter, TextPair textPair) {
        this.adapter = bookmarkDialogAdapter;
        this.item = textPair;
    }

    @Override
    public void onClick(View view) {
        // Begin, create and commit each call RealmOpener.openRealm, so the write relies on those
        // calls returning the same Realm on this thread.
        RealmOpener.openRealm(this.adapter.context).beginTransaction();
        Token token = RealmOpener.openRealm(this.adapter.context).createObject(Token.class);
        token.setPlaceholder(UiHelper.newBuilder("").append(this.item.first).toString());
        // Appending "" stores the text "null" instead of a null field when verse or chapter is
        // null.
        token.setCode(this.adapter.verse + "");
        token.setName(this.adapter.chapter + "");
        RealmOpener.openRealm(this.adapter.context).commitTransaction();
        this.adapter.dialog.dismiss();
        // The listener is told only after the commit and dismiss, so it sees the saved Token.
        Tagged listener = this.adapter.listener;
        listener.onBookmarkSaved();
        Toast.makeText(this.adapter.context, "Berhasil dibookmark", Toast.LENGTH_SHORT).show();
    }
}
