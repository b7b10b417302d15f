/*
 * Turns a range picked in four spinners into a saved ReadingProgress and starts playing it.
 * onClick rejects a range that ends before it starts. It fills the record with the surah and ayah
 * bounds plus two repeat counts read from the owner's pageAdapter and hizbAdapter labels, then
 * dismisses the owner's dialog. Next it compares the start and end surah with the owner's
 * suraNumber. A range that starts in this surah restarts playback on the owner PageConfig, while a
 * range that starts in another surah is passed to SuratActivity.gotoSurah or, without an activity,
 * sent as a broadcast.
 */
package app.quran.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.dravitix.qurotayun.SuratActivity;

import app.model.RealmOpener;
import app.model.ReadingProgress;
import app.ui.util.UiHelper;
import io.realm.RealmQuery;

public class SaveRangeClickListener implements View.OnClickListener {
    public final PageConfig owner;
    public final Spinner surahFromSpinner;
    public final Spinner surahToSpinner;
    public final Spinner ayahFromSpinner;
    public final Spinner ayahToSpinner;
    public final Spinner verseRepeatSpinner;
    public final Spinner rangeRepeatSpinner;
    public SaveRangeClickListener(PageConfig owner, Spinner surahFromSpinner, Spinner surahToSpinner, Spinner ayahFromSpinner, Spinner ayahToSpinner, Spinner verseRepeatSpinner, Spinner rangeRepeatSpinner) {
        this.owner = owner;
        this.surahFromSpinner= surahFromSpinner;
        this.surahToSpinner= surahToSpinner;
        this.ayahFromSpinner= ayahFromSpinner;
        this.ayahToSpinner= ayahToSpinner;
        this.verseRepeatSpinner= verseRepeatSpinner;
        this.rangeRepeatSpinner= rangeRepeatSpinner;

    }
    @Override
    public void onClick(View v) {
        // Spinner positions are zero-based, so position 0 means surah 1 or ayah 1.
        int fromSurah = surahFromSpinner.getSelectedItemPosition() + 1;
        int toSurah = surahToSpinner.getSelectedItemPosition() + 1;
        int fromAyat = ayahFromSpinner.getSelectedItemPosition() + 1;
        int toAyat = ayahToSpinner.getSelectedItemPosition() + 1;
        // The range may not end before it starts: not at an earlier verse of the same surah, nor
        // in an earlier surah.
        if (toSurah==fromSurah && toAyat<fromAyat) {
            Toast.makeText(owner.activity, "Ayat kedua harus ayat selanjutnya atau yang sama.", Toast.LENGTH_SHORT).show();

        } else if (toSurah<fromSurah) {
            Toast.makeText(owner.activity, "Surah kedua harus surah selanjutnya atau yang sama.", Toast.LENGTH_SHORT).show();

        } else {
            final h.a.n_2 realm = RealmOpener.openRealm(owner.appContext);

            realm.l();
            ReadingProgress savedReadingProgress = new RealmQuery<>(realm, ReadingProgress.class).d();
            RealmOpener.openRealm(owner.appContext).h();
            // When the query finds no ReadingProgress, a new one is created through W() and filled
            // below, so the same fields are written either way.
            if (savedReadingProgress==null) {
                savedReadingProgress = RealmOpener.openRealm(owner.appContext).W(ReadingProgress.class);
            }
            ReadingProgress rp = savedReadingProgress;
            // fromSurah and toSurah are capped at 114; for example, 120 is stored as 114.
            int surat= (fromSurah>114)?114:fromSurah;
            rp.setIndex(surat);
            // The setter names do not match what is stored: setSurahNumber gets fromAyat and
            // setStartAyat gets toSurah, and the branches below read them back the same way.
            rp.setSurahNumber(fromAyat);
            rp.setStartAyat((toSurah>114)?114:toSurah);
            rp.setEndAyat(toAyat);
            rp.setFavorite(true);
            System.out.println(UiHelper.newBuilder("Dialog set dari surah ").append(rp.getIndex()).toString());
            System.out.println(UiHelper.newBuilder("Dialog set dari ayat  ").append(rp.getSurahNumber()).toString());
            System.out.println(UiHelper.newBuilder("Dialog set ke surah   ").append(rp.getStartAyat()).toString());
            System.out.println(UiHelper.newBuilder("Dialog set ke ayat    ").append(rp.getEndAyat()).toString());
            String page = owner.pageAdapter.getItem(verseRepeatSpinner.getSelectedItemPosition());
            // Drops the label's last character before parsing. A label "3x" is stored as 3, and a
            // label that isn't digits plus one trailing character throws NumberFormatException.
            rp.setPage(Integer.parseInt(page.substring(0, page.length() - 1)));
            String zuz = owner.hizbAdapter.getItem(rangeRepeatSpinner.getSelectedItemPosition());
            // The range-repeat label is parsed the same way and stored through setJuz.
            rp.setJuz(Integer.parseInt(zuz.substring(0, zuz.length() - 1)));
            RealmOpener.openRealm(owner.appContext).w();
            owner.dialog.dismiss();

            // getIndex holds the start surah and getStartAyat the end surah, so this branch covers
            // a range wholly inside the owner's surah. For example, on surah 13 a range from 13:5
            // to 13:10 gives currentAyat 5 and savedAyatCount 10, with hasSavedState false.
            if (rp.getIndex() == owner.suraNumber && rp.getStartAyat() == owner.suraNumber) {
                owner.stopAndReset();
                RealmOpener.openRealm(owner.appContext).h();
                rp.setFavorite(true);
                RealmOpener.openRealm(owner.appContext).w();

                owner.hasSavedState = false;
                owner.currentAyat = rp.getSurahNumber();
                owner.lastCount =  rp.getSurahNumber();
                owner.savedAyatCount = rp.getEndAyat();
                owner.restoreFlag= rp.getPage();

                owner.resetAyatStatus();
                if (owner.currentAyat > 0) {
                    owner.recyclerView.scrollToPosition(owner.currentAyat);
                    // currentAyat counts from 1 while ayatItems is zero-based, so ayah 5 marks
                    // item 4 as "Aktif"; the > 0 check keeps the index from going below 0.
                    owner.ayatItems.get(owner.currentAyat-1).status = "Aktif";
                    owner.ayatAdapter.notifyItemChanged(owner.currentAyat-1);
                }
                owner.isPlayRequested = true;
                owner.startPlayback();
            } else if (rp.getIndex() == owner.suraNumber) {
                owner.stopAndReset();
                RealmOpener.openRealm(owner.appContext).h();
                rp.setFavorite(true);
                RealmOpener.openRealm(owner.appContext).w();

                owner.hasSavedState = true;
                owner.currentAyat = rp.getSurahNumber();
                owner.lastCount =  rp.getSurahNumber();
                owner.savedAyatCount = owner.ayatCount;
                owner.restoreFlag= rp.getPage();

                owner.resetAyatStatus();
                if (owner.currentAyat > 0) {
                    owner.recyclerView.scrollToPosition(owner.currentAyat);
                    owner.ayatItems.get(owner.currentAyat-1).status = "Aktif";
                    owner.ayatAdapter.notifyItemChanged(owner.currentAyat-1);
                }
                owner.isPlayRequested = true;
                owner.startPlayback();
            } else {
                // This range starts in another surah. The argument is 114 minus the start surah,
                // so surah 2 gives 112 and surah 114 gives 0.
                if (owner.getActivity()!=null) {
                    ((SuratActivity) owner.activity).gotoSurah(114 -  fromSurah);

                } else {
                    // Without an activity, the same request goes out as a broadcast with command
                    // "goto_play_surah" and the same 114 - fromSurah value.
                    Intent intent = new Intent("com.alquran.ojelhtcmandiri.activity.surat");
                    intent.putExtra("command", "goto_play_surah");
                    intent.putExtra("surah", 114 -  fromSurah);
                    owner.activity.sendBroadcast(intent);
                }
            }
        }

    }

}
