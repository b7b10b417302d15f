/*
 * Handles a click on a page's play control. It first pauses playback: through a broadcast when
 * savedPosition is set, or on the owner's media player when isStarted is false. It then builds a
 * new non-cancelable dialog with six spinners. Every Schedule row is loaded into
 * owner.reciterResults, and the theme of row 0 picks both the dialog layout and the spinner item
 * layout. Most state lives on the PageConfig owner (dialog, reciterResults, the six adapters,
 * isStarted, currentPosition). OK and Cancel are wired to SaveRangeClickListener and
 * DismissListener.
 */
package app.quran.ui2;

import com.squareup.picasso.Picasso;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.ui.util.UiHelper;
import app.config.AppConfig;
import app.model.ReadingProgress;
import app.model.RealmOpener;
import app.model.Schedule;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;

public class PlayClickListener implements View.OnClickListener {
    /**
     * The page whose playback state, dialog, Schedule results and spinner adapters this listener
     * reads and overwrites.
     */
    public final PageConfig owner;

    public PlayClickListener(PageConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A savedPosition other than -1 sends "pause_only" as the command extra, using an action
        // built from the setup prefix with owner.suraNumber appended, so the action differs per
        // sura; with -1 the player is paused here instead.
        if (this.owner.savedPosition != -1) {
            Intent i = new Intent(UiHelper.newBuilder("com.alquran.ojelhtcmandiri.fragment.setup")
                    .append(this.owner.suraNumber)
                    .toString());
            i.putExtra("command", "pause_only");
            this.owner.activity.sendBroadcast(i);
        } else {
            // The local pause runs only while isStarted is false. It sets isStarted to true,
            // copies it into AppConfig.isNotificationOn, loads R.drawable.play into the button and
            // stores the player position in currentPosition.
            if (!this.owner.isStarted) {
                Picasso.with(this.owner.appContext)
                        .load(R.drawable.play)
                        .into(this.owner.playButton, null);

                this.owner.isStarted = Boolean.valueOf(true);
                AppConfig.isNotificationOn = this.owner.isStarted;
                // Printed before pause(), so the value shown is the playing state at click time.
                System.out.println(UiHelper.newBuilder("PLAY CLICKED IS PLAYING = ").append(this.owner.mediaPlayer.isPlaying()).toString());
                this.owner.mediaPlayer.pause();
                this.owner.currentPosition = this.owner.mediaPlayer.getCurrentPosition();
            }
        }
        Button cancel_device, ok_device;
        Spinner surahNameSpinner, reciterNameSpinner, ayatSpinner, juzSpinner, pageSpinner, hizbSpinner;

        // A new dialog replaces owner.dialog on every click. Because setCancelable(false) stops
        // the back key and outside taps from closing it, the dialog's own buttons have to close
        // it.
        this.owner.dialog = new Dialog(this.owner.activity);
        this.owner.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.owner.dialog.setCancelable(false);

        // All Schedule rows
        h.a.n_2 realm = RealmOpener.openRealm(this.owner.appContext);
        DescriptorOrdering ordering = UiHelper.createOrdering(realm);
        TableQuery query = null;
        // The query is only built when Schedule is assignable to h.a.u; in the other branch it
        // stays null.
        if (h.a.u.class.isAssignableFrom(Schedule.class)) {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsFlag = OsResults.i;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        h.a.y<Schedule> results = new h.a.y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loadedResults = results.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // Row 0 of these results decides the theme below, so at least one Schedule row must exist
        // and its getTheme() must not be null.
        this.owner.reciterResults = results;

        h.a.n_2 realmReading = RealmOpener.openRealm(this.owner.appContext);
        realmReading.l();
        ReadingProgress readingProgress = (ReadingProgress) new RealmQuery<>(realmReading, ReadingProgress.class).d();
        // A theme equal to "Gelap", ignoring case, picks dialog_ulangih; any other value picks
        // dialog_ulangi.
        if (this.owner.reciterResults.get(0).getTheme().equalsIgnoreCase("Gelap")) {
            this.owner.dialog.setContentView(R.layout.dialog_ulangih);
        } else {
            this.owner.dialog.setContentView(R.layout.dialog_ulangi);
        }
        // Fixed choice lists: "1" to "7", "1" to "286" (286 entries), "1x" to "10x" and "1x" to
        // "5x".
        ArrayList<String> surahNumberItems = new ArrayList();
        ArrayList<String> ayatNumberItems = new ArrayList();
        ArrayList<String> pageNumberItems = new ArrayList();
        ArrayList<String> hizbNumberItems = new ArrayList();
        surahNumberItems.clear();
        ayatNumberItems.clear();
        pageNumberItems.clear();
        hizbNumberItems.clear();
        for (int i = 1; i <= 7; i++) {
            surahNumberItems.add(i+"");
        }
        for(int j=1;j<=286;j++)
        {
            ayatNumberItems.add(j+"");
        }
        for(int k=1;k<=10;k++)
        {
            pageNumberItems.add(k+"x");
        }
        for(int l=1;l<=5;l++)
        {
            hizbNumberItems.add(l+"x");
        }

        // Looked up after setContentView, because the dialog's findViewById searches the chosen
        // layout; both layouts must define cancel, ok and spinner through spinner5.
        cancel_device = (Button) this.owner.dialog.findViewById(R.id.cancel);
        ok_device = (Button) this.owner.dialog.findViewById(R.id.ok);

        surahNameSpinner = (Spinner) this.owner.dialog.findViewById(R.id.spinner);
        reciterNameSpinner = (Spinner) this.owner.dialog.findViewById(R.id.spinner1);
        ayatSpinner = (Spinner) this.owner.dialog.findViewById(R.id.spinner2);
        juzSpinner = (Spinner) this.owner.dialog.findViewById(R.id.spinner3);
        pageSpinner = (Spinner) this.owner.dialog.findViewById(R.id.spinner4);
        hizbSpinner = (Spinner) this.owner.dialog.findViewById(R.id.spinner5);

        // The same theme test picks itemspinner for "Gelap" and itemspinner1 otherwise. Whatever
        // the field names say, reciterNameAdapter holds 1-7, ayatNumberAdapter holds the sura
        // names and juzAdapter holds 1-286.
        if (this.owner.reciterResults.get(0).getTheme().equalsIgnoreCase("Gelap")) {
            this.owner.surahNameAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner, this.owner.suraNames);
            this.owner.reciterNameAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner, surahNumberItems);
            this.owner.ayatNumberAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner, this.owner.suraNames);
            this.owner.juzAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner, ayatNumberItems);
            this.owner.pageAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner, pageNumberItems);
            this.owner.hizbAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner, hizbNumberItems);

        } else {
            this.owner.surahNameAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner1, this.owner.suraNames);
            this.owner.reciterNameAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner1, surahNumberItems);
            this.owner.ayatNumberAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner1, this.owner.suraNames);
            this.owner.juzAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner1, ayatNumberItems);
            this.owner.pageAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner1, pageNumberItems);
            this.owner.hizbAdapter = new ArrayAdapter(this.owner.activity, R.layout.itemspinner1, hizbNumberItems);
        }
        this.owner.surahNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.owner.reciterNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.owner.ayatNumberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.owner.juzAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.owner.pageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.owner.hizbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // As bound: spinner and spinner2 show suraNames, spinner1 shows 1-7, spinner3 shows 1-286,
        // spinner4 shows 1x-10x and spinner5 shows 1x-5x.
        surahNameSpinner.setAdapter(this.owner.surahNameAdapter);
        reciterNameSpinner.setAdapter(this.owner.reciterNameAdapter);
        ayatSpinner.setAdapter(this.owner.ayatNumberAdapter);
        juzSpinner.setAdapter(this.owner.juzAdapter);
        pageSpinner.setAdapter(this.owner.pageAdapter);
        hizbSpinner.setAdapter(this.owner.hizbAdapter);

        // Position 1 of ayatSpinner, which lists sura names, preselects the second entry of
        // suraNames.
        ayatSpinner.setSelection(1);
        // Each listener gets a list that backs a different spinner: surahNumberItems backs
        // spinner1 and ayatNumberItems backs spinner3.
        surahNameSpinner.setOnItemSelectedListener(new SurahSpinnerListener(this.owner,surahNumberItems));
        ayatSpinner.setOnItemSelectedListener(new AyahSpinnerListener(this.owner,ayatNumberItems));

        // The spinners are passed in the order sura, ayat, reciter, juz, page, hizb by local
        // variable name, which is not the spinner-to-spinner5 id order.
        ok_device.setOnClickListener(new SaveRangeClickListener(this.owner, surahNameSpinner, ayatSpinner, reciterNameSpinner, juzSpinner, pageSpinner, hizbSpinner));
        cancel_device.setOnClickListener(new DismissListener(this.owner));
        // Shown only after layout, adapters and listeners are set, so the dialog opens with the
        // chosen layout and lists.
        this.owner.dialog.show();
    }
}
