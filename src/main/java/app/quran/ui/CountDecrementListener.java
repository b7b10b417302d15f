/*
 * Lowers the count shown on a bookmark row by one when an operation completes, then redraws the
 * list.
 */
package app.quran.ui;

import app.core.view.LabelTriple;
import app.model.contract.Completable;

public class CountDecrementListener implements Completable {

    public final BookmarkAdapter.BookmarkViewHolder item;
    public final BookmarkAdapter adapter;

    public CountDecrementListener(BookmarkAdapter adapter, BookmarkAdapter.BookmarkViewHolder item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onComplete() {
        LabelTriple pair = adapter.bookmarkList.get(item.getAdapterPosition());
        // The count is kept as text: "3" is parsed, lowered and stored back as "2"; non-numeric
        // text throws NumberFormatException.
        pair.third = String.valueOf(Integer.parseInt(pair.third) - 1);
        adapter.notifyDataSetChanged();
    }
}
