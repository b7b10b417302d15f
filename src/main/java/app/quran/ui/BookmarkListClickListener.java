/*
 * Handles a click that replaces one dialog with a keyword-picker dialog for a verse. It dismisses
 * its own dialog, loads all Keyword rows, and opens a dialog_list_bookmark dialog whose list is
 * shown by a BookmarkDialogAdapter. Its state is kept on the host VerseAdapter: realm1,
 * transliterator, recyclerView, adapter and notesList are all overwritten on each click. The OK
 * button is handed the verse data, the keyword count and the new dialog through a
 * BookmarkListener, and Cancel gets a DismissListener.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.core.view.TextPair;
import app.model.Keyword;
import app.model.RealmOpener;
import app.model.contract.Tagged;
import arabic.shaping.ArabicShaper;
import app.ui.util.UiHelper;

public class BookmarkListClickListener implements View.OnClickListener {
	
	/**
	 * The VerseAdapter whose shared fields this listener reassigns and refills.
	 */
	public final VerseAdapter host;
	public final Dialog dialog;
	public final String verseText;
	public final String translationText;
	public final String surahNumber;
	public final String verseNumber;
	public final String footnote;
	public final Tagged bookmarkItem;

	public BookmarkListClickListener(VerseAdapter host, Dialog dialog, String verseText, String translationText, String surahNumber, String verseNumber, String footnote, Tagged bookmarkItem){
		this.host = host;
		this.dialog = dialog;
		this.verseText = verseText;
		this.translationText = translationText;
		this.surahNumber = surahNumber;
		this.verseNumber = verseNumber;
		this.footnote = footnote;
		this.bookmarkItem = bookmarkItem;
	}

	@Override
	public void onClick(View view) {
		// The first dialog is closed before the new one is built, so the two are never shown
		// together.
		dialog.dismiss();
		// loads all Keyword rows
		h.a.n_2 realm = RealmOpener.open(host.context);
		DescriptorOrdering ordering = UiHelper.createOrdering(realm);
		TableQuery query;
		if (!h.a.u.class.isAssignableFrom(Keyword.class)) {
			query = null;
		} else {
			Table table = realm.j.b(Keyword.class).c_3;
			long nativeWhere = table.nativeWhere(table.a_4);
			query = new TableQuery(table.b, table, nativeWhere);
		}
		realm.l();
		OsSharedRealm sharedRealm = realm.e;
		int initFlag = OsResults.i;
		query.a();
		long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
		OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
		h.a.y found = new h.a.y<>(realm, osResults, Keyword.class);
		found.a.l();
		OsResults loaded = found.d;
		if (!loaded.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
			loaded.notifyChangeListeners(0L);
		}
		// The Keyword results are stored on the host, and the loop below reads names and codes
		// from there.
		host.realm1 = found;
		Dialog d = new Dialog(host.activity);
		TextPair tp;
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setCancelable(true);
		d.setContentView(R.layout.dialog_list_bookmark);
		host.transliterator = new ArabicShaper(true);
		host.recyclerView = (RecyclerView) d.findViewById(R.id.recycler_view);
		// The adapter is built over host.notesList, the same list that is cleared and refilled
		// below, so it shows the new entries without being recreated.
		host.adapter = new BookmarkDialogAdapter(host.notesList, host.context, host.activity, d, translationText, verseText, bookmarkItem);
		LinearLayoutManager manager = new LinearLayoutManager(host.context);
		host.recyclerView.setLayoutManager(manager);
		UiHelper.applyItemAnimator(host.recyclerView);
		host.recyclerView.setAdapter(host.adapter);
		// s is the number of Keyword rows. It drives the fill loop and is passed to
		// BookmarkListener, so three rows give three TextPairs and s = 3.
		int s = host.realm1.size();
		// The list is cleared before refilling, so repeated clicks do not append the same keywords
		// again.
		host.notesList.clear();
		for (int i = 0; i < s; i++) {
			tp = new TextPair(host.realm1.get(i).getName(), host.realm1.get(i).getCode());
			host.notesList.add(tp);
		}
		// The list changed after setAdapter, so the adapter must be told to redraw.
		host.adapter.notifyDataSetChanged();
		d.findViewById(R.id.ok).setOnClickListener(new BookmarkListener(host, verseText, translationText, surahNumber, verseNumber, footnote, s, bookmarkItem, d));
		d.findViewById(R.id.cancel).setOnClickListener(new DismissListener(host, d));
		
		// The dialog is shown only after its list and both buttons are ready.
		d.show();
	}

}
