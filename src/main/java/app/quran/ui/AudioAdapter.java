/*
 * Shows a RecyclerView list of FlaggedText entries. Each entry's text holds a one-based surah
 * number and its extra holds a status string, and each row shows the surah name, that status and a
 * checkbox. Ticking a checkbox writes straight into that entry's flag through CheckChangeListener,
 * so the caller can read the selections back from the verses list it passed in. The row layout is
 * chosen when each holder is created, from the code of the first stored Schedule.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.view.FlaggedText;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter {
    public RealmResults<Schedule> results;
    public Context context;
    public List<FlaggedText> verses;
    /**
     * Filled through QuranHelper.fillSurahNames in each ViewHolder constructor. onBindViewHolder
     * indexes it with the surah number minus one, so text "2" reads index 1.
     */
    public List<String> surahNames = new ArrayList();


    /**
     * Only verses and context are kept; the activity argument is not stored.
     */
    public AudioAdapter(List<FlaggedText> verses, Context context, Activity activity) {
        this.verses = verses;
        this.context = context;
    }

    public int getItemCount() {
        return this.verses.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        FlaggedText theVerse = (FlaggedText) this.verses.get(position);
        holder.infoText.setText(theVerse.extra);
        // Set before the checked state below, so restoring a recycled view's state writes into
        // this item's flag, not into the flag of the item the view showed before.
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, theVerse));
        holder.surahText.setText(this.surahNames.get(Integer.parseInt(theVerse.text) - 1));
        // Rows whose status reads "sudah terdownload", compared ignoring case, get a hidden,
        // disabled checkbox, and their checked state is not restored.
        if (holder.infoText.getText().toString().equalsIgnoreCase("sudah terdownload")) {
            holder.checkBox.setEnabled(false);
            holder.checkBox.setVisibility(View.INVISIBLE);
        } else {
            // A recycled view may come from a downloaded row: show and enable its checkbox again.
            holder.checkBox.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(theVerse.flag);
        }
    }

    public AudioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Schedule is queried again on every holder creation, and get(0) assumes at least one
        // Schedule row exists.
        this.results = RealmOpener.openRealm(this.context).where(Schedule.class).findAll();
        View v;
        // The code "Gelap" selects recycle_item_audioh; every other code uses recycle_item_audio.
        if (((Schedule) this.results.get(0)).getCode().equalsIgnoreCase("Gelap")) {
            v = UiHelper.inflateView(parent, R.layout.recycle_item_audioh, parent, false);
        } else {
            v = UiHelper.inflateView(parent, R.layout.recycle_item_audio, parent, false);
        }
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;

        public TextView surahText;
        public CheckBox checkBox;

        public ViewHolder(View v) {
            super(v);
            (new QuranHelper()).fillSurahNames(surahNames);
            this.surahText = (TextView) v.findViewById(R.id.surat);
            this.infoText = (TextView) v.findViewById(R.id.keterangan);
            ImageView imageDownload = (ImageView) v.findViewById(R.id.download);
            this.checkBox = (CheckBox) v.findViewById(R.id.check);
        }
    }
}
