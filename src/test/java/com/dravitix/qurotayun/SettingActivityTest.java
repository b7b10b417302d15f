/*
 * Robolectric tests of the settings screen against the Realm store. Every choice is written to the
 * first Schedule row, read back through row(), and shown on the open screen and on a freshly built
 * one. setUp resets that row before each test because the store outlives a test. Dialogs are
 * driven through choose(), which clicks a settings row, then an option row, then OK, in that
 * order. Toggles, link rows and the restart on entering or leaving the Gelap theme are checked the
 * same way.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.RealmOpener;
import app.model.Schedule;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Built fresh in setUp after the row is reset, so its labels start from the reset values.
     */
    private SettingActivity activity;

    /** The store lives across tests: put the settings row back to the first choice of each dialog. */
    @Before
    public void setUp() {
        // Each field is set to the first option of its dialog, so a test that picks another option
        // sees a change.
        Schedule row = row();
        row.setTheme("Default");
        row.setName("IndoPak (Asia)");
        row.setValue("Kemenag-RI");
        row.setTitle("Hani Ar-Rifai");
        row.setLatin("12 px");
        row.setArabic("12 px");
        row.setTranslation("12 px");
        // The four toggles start with played and downloaded on and favorite and read off;
        // togglesAreSaved flips each of them.
        row.setDownloaded(true);
        row.setPlayed(true);
        row.setFavorite(false);
        row.setRead(false);
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static Schedule row() {
        // The query runs again on every call, so assertions see what the activity committed.
        // get(0) fails if the store has no Schedule row.
        return RealmOpener.openRealm(RuntimeEnvironment.getApplication()).where(Schedule.class).findAll().get(0);
    }

    /** Clicks a settings row, then an option row of the dialog it opens, then OK. */
    private Dialog choose(int settingRow, int optionRow) {
        activity.findViewById(settingRow).performClick();
        // getLatestDialog returns the dialog the click just opened, which owns the option row and
        // the OK button clicked next.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(optionRow).performClick();
        dialog.findViewById(R.id.ok).performClick();
        // Idling lets the save, and any restart posted by OK, run before the caller checks the
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String label(SettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void themeChoiceIsSavedAndReadByTheNextScreen() {
        // Option row lay2 of the theme dialog is the green theme, saved under the code "Hijau".
        Dialog dialog = choose(R.id.rlay1, R.id.lay2);

        assertEquals("Hijau", row().getCode());
        assertEquals("Hijau", label(activity, R.id.txtwarna));
        assertFalse(dialog.isShowing());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        // Resolving colorPrimary on a newly built screen shows the stored theme is applied, not
        // just shown as a label.
        about.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(Color.parseColor("#2E7D32"), primary.data);
    }

    @Test
    public void scriptTranslationAndReciterChoicesAreSavedAndShown() {
        // Option rows share ids across dialogs, so lay2 or lay3 picks a different option in each
        // of the three dialogs.
        choose(R.id.lay1, R.id.lay3);
        choose(R.id.lay2, R.id.lay2);
        choose(R.id.lay3, R.id.lay5);

        assertEquals("Mushaf", row().getName());
        assertEquals("Tafsir Al-Jalalain", row().getValue());
        assertEquals("Maher Al-Muaqily", row().getTitle());
        // The translation font size stays at the reset 12 px, so choosing a translation does not
        // touch it.
        assertEquals("12 px", row().getTranslation());
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Mushaf", label(next, R.id.txtarab));
        assertEquals("Tafsir Al-Jalalain", label(next, R.id.txtterjemahan));
        assertEquals("Maher Al-Muaqily", label(next, R.id.txtqori));
    }

    @Test
    public void eachFontSizeDialogSavesItsOwnSize() {
        // lay4 in the Latin size dialog gives 18 px, lay8 in the Arabic size dialog gives 26 px,
        // and lay2 in the translation size dialog gives 14 px.
        choose(R.id.lay4, R.id.lay4);
        choose(R.id.lay5, R.id.lay8);
        choose(R.id.lay6, R.id.lay2);

        assertEquals("18 px", row().getLatin());
        assertEquals("26 px", row().getArabic());
        assertEquals("14 px", row().getTranslation());
        // The open screen is checked for only one label; the new screen, built from the stored
        // row, is checked for all three.
        assertEquals("18 px", label(activity, R.id.txtfont1));
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("18 px", label(next, R.id.txtfont1));
        assertEquals("26 px", label(next, R.id.txtfont2));
        assertEquals("14 px", label(next, R.id.txtfont3));
    }

    @Test
    public void dialogPreselectsTheStoredChoiceAndCancelSavesNothing() {
        // 22 px is stored before the dialog opens, so a checked r6 can only come from the store.
        row().setArabic("22 px");
        activity.findViewById(R.id.lay5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.r6)).isChecked());
        dialog.findViewById(R.id.lay1).performClick();
        // Clicking another option unchecks r6, so the dialog keeps one choice at a time. Cancel
        // must then leave the stored 22 px unchanged.
        assertFalse(((android.widget.RadioButton) dialog.findViewById(R.id.r6)).isChecked());
        dialog.findViewById(R.id.cancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("22 px", row().getArabic());
    }

    @Test
    public void togglesAreSaved() {
        // Each click flips one toggle and saves it at once, with no OK step.
        activity.findViewById(R.id.chkState6).performClick();
        activity.findViewById(R.id.chkState7).performClick();
        activity.findViewById(R.id.chkState8).performClick();
        activity.findViewById(R.id.chkState9).performClick();

        assertFalse(row().isPlayed());
        assertFalse(row().isDownloaded());
        assertTrue(row().isFavorite());
        assertTrue(row().isRead());
        // Besides saving, the toggles act on the current window and set both the keep-screen-on
        // and fullscreen flags.
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void rowsOpenAboutDownloadsRatingAndSharing() {
        activity.findViewById(R.id.lay8).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lay_5).performClick();
        assertEquals(DownloadManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lay9).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens a store page whose address ends with the app's own package name.
        assertTrue(rate.getData().toString().endsWith("details?id=" + app.config.AppConfig.packageName));
        activity.findViewById(R.id.lay7).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, so the send intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.core.AdConfig.storeLink));
    }

    @Test
    public void switchingToOrFromGelapRestartsTheScreen() {
        // Moving to another theme that is not Gelap (lay4) neither finishes the screen nor starts
        // a new one.
        choose(R.id.rlay1, R.id.lay4);
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        choose(R.id.rlay1, R.id.lay5);
        assertEquals("Gelap", row().getCode());
        assertTrue(activity.isFinishing());
        // The screen restarts by finishing itself and starting a new SettingActivity.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new screen is built because the old one is finishing. Going back from Gelap to Default
        // must restart it again.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        choose(R.id.rlay1, R.id.lay1);
        assertEquals("Default", row().getCode());
        assertTrue(activity.isFinishing());
    }
}
