/*
 * When a sura is picked, records it as the activity's 1-based currentTab. It then loads every
 * Calendar2 row whose "sura" field equals that number as text, and stores the results and their
 * count on the activity. The count becomes maxAyahNumber, the upper bound AyatJumpListener checks.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitix.qurotayun.QuranActivity;

import app.model.Calendar2;
import app.model.RealmOpener;
import app.ui.util.UiHelper;

import io.realm.Realm;
import io.realm.RealmQuery;

public class SuraSelectedListener implements AdapterView.OnItemSelectedListener
{
	private final   QuranActivity activity;

	private final TextView ayatLabel;

	private final EditText ayatInput;

	public SuraSelectedListener(QuranActivity activity, TextView ayatLabel, EditText ayatInput) {
		this.activity = activity;
		this.ayatLabel = ayatLabel;
		this.ayatInput = ayatInput;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
	{
		Log.d("posisi", "" + i);
		// Spinner position 0 becomes currentTab 1.
		activity.currentTab = i + 1;

		Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
		RealmQuery<Calendar2> query = realm.where(Calendar2.class);

		query.equalTo("sura", UiHelper.newBuilder("")
				.append(activity.currentTab)
				.toString());
		activity.juzResults = query.findAll();
		// With 7 matching rows the label reads "Masukan Nomor Ayat Antara 1-7" and the hint "1-7".
		// With no rows the bound is 0.
		activity.maxAyahNumber = activity.juzResults.size();
		ayatLabel.setText(UiHelper.newBuilder("Masukan Nomor Ayat Antara 1-")
				.append(activity.maxAyahNumber)
				.toString());
		ayatInput.setHint(UiHelper.newBuilder("1-")
				.append(activity.maxAyahNumber)
				.toString());
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{

	}

}
