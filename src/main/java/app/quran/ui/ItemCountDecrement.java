/*
 * Lowers by one the count shown for a BookmarkAdapter3 folder when an operation completes. The
 * folder's third field holds the count as text; it is parsed, decreased and written back, then the
 * whole list is redrawn.
 */
package app.quran.ui;

import app.core.view.LabelTriple;
import app.model.contract.Completable;

public class ItemCountDecrement implements Completable {

    public final BookmarkAdapter3 parent;
    public final BookmarkAdapter3.BookmarkViewHolder holder;

    public ItemCountDecrement(BookmarkAdapter3 bookmarkAdapter, BookmarkAdapter3.BookmarkViewHolder holder) {
        this.parent = bookmarkAdapter;
        this.holder = holder;
    }

    @Override
    public void onComplete() {
        // The holder's adapter position picks the folder; a stale one indexes the wrong folder.
        LabelTriple labelTriple = this.parent.folders.get(holder.getAdapterPosition());
        // For example "5" becomes "4". Text that is not an integer makes parseInt throw
        // NumberFormatException.
        labelTriple.third = String.valueOf(Integer.parseInt(labelTriple.third) - 1);
        // Rebinds every row, so the changed count shows wherever that folder is displayed.
        this.parent.notifyDataSetChanged();
    }
}
