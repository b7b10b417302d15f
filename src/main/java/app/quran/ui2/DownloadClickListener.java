/*
 * Click listener that swaps the owner's open dialog for a non-cancelable download dialog and then
 * starts the download. It first loads the Schedule rows into the owner's reciterResults. The code
 * of the first row picks which of two layouts to show. It then stores the progress bar and percent
 * text on the owner, resets the download counters and calls owner.downloadAudio(). The owner's
 * dialog field is shared, so it always points at the dialog currently shown.
 */
package app.quran.ui2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;

public final class DownloadClickListener implements View.OnClickListener {
	public final PageConfig owner;

	public DownloadClickListener(PageConfig owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		PageConfig owner = this.owner;
		owner.dialog.dismiss();
		// The old dialog is dismissed first because the field is overwritten here and the old
		// reference would otherwise be lost.
		owner.dialog = new Dialog(owner.activity);
		owner.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so a back press cannot close the dialog while the download runs.
		owner.dialog.setCancelable(false);
		h.a.n_2 realm = RealmOpener.openRealm(owner.appContext);
		// The ordering comes from UiHelper, unlike SurahFragment, which queries Schedule with an
		// empty ordering.
		DescriptorOrdering descriptorOrdering = UiHelper.createOrdering(realm);
		TableQuery query;
		if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
			query = null;
		}
		else {
			Table table = realm.j.b(Schedule.class).c_3;
			long wherePtr = table.nativeWhere(table.a_4);
			query = new TableQuery(table.b, table, wherePtr);
		}
		realm.l();
		OsSharedRealm sharedRealm = realm.e;
		query.a();
		long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
		OsResults results = new OsResults(sharedRealm, query.a, resultsPtr);
		h.a.y<Schedule> resultList = new h.a.y<>(realm, results, Schedule.class);
		resultList.a.l();
		OsResults loaded = resultList.d;
		// If the results are not yet evaluated, they are evaluated now and listeners are notified,
		// so get(0) below reads actual rows.
		if (!loaded.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
			loaded.notifyChangeListeners(0L);
		}
		owner.reciterResults = resultList;
		// get(0) expects at least one Schedule row. A code of "Gelap", in any letter case, selects
		// the dialog_downloadh layout.
		boolean gelap = owner.reciterResults.get(0).getCode().equalsIgnoreCase("Gelap");
		if (gelap) {
			owner.dialog.setContentView(R.layout.dialog_downloadh);
		}
		else {
			owner.dialog.setContentView(R.layout.dialog_download);
		}
		ProgressBar progressBar = (ProgressBar) owner.dialog.findViewById(R.id.progressBar2);
		// The views go on the owner rather than into locals, so the shared PageConfig refers to
		// the widgets of this dialog.
		owner.progressBar = progressBar;
		TextView textView = (TextView) owner.dialog.findViewById(R.id.persen);
		owner.progressText = textView;
		// A maximum of 100 lets the bar take a percentage directly.
		owner.progressBar.setMax(100);
		owner.dialog.show();
		// Each download starts again at the first verse, e.g. after the reciter was changed.
		owner.downloadIndex = 1;
		// Progress is cleared together with the index, so no count from an earlier download
		// carries over.
		owner.downloadProgress = 0;
		owner.downloadAudio();
	}
}
