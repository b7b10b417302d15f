/*
 * Opens an action dialog for one hadith row, using the holder's current arab and latin text as its
 * content. The dialog layout and its two button images are chosen from the code of the first
 * stored Schedule. That Schedule is queried again on each click and left in adapter.settings. The
 * share, bookmark, mark and copy actions each receive the dialog so they can close it.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;

public class VerseMenuListener implements View.OnClickListener {
    public final HadithAdapter.HadisthHolder holder;
    public final HadithAdapter adapter;

    public VerseMenuListener(HadithAdapter adapter, HadithAdapter.HadisthHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        // Text is read from the bound views at click time, so it matches what the row shows now,
        // even after the view was recycled.
        String message = this.holder.arab.getText().toString();
        String keywords = this.holder.latin.getText().toString();
        Dialog dialog = new Dialog(this.adapter.context);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        // get(0) assumes at least one Schedule row exists.
        this.adapter.settings = RealmOpener.openRealm(this.adapter.context).where(Schedule.class).findAll();
        // Only "Gelap" gets the dialog_listhadisth layout; every other code uses
        // dialog_listhadist.
        if (((Schedule) this.adapter.settings.get(0)).getCode().equalsIgnoreCase("Gelap")) {
            dialog.setContentView(R.layout.dialog_listhadisth);
        } else {
            dialog.setContentView(R.layout.dialog_listhadist);
        }


        ImageView inputEditText = (ImageView) dialog.findViewById(R.id.btnp2);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.btnp4);
        // Codes are compared ignoring case. A code that matches none of the five branches leaves
        // both images as the layout defines them.
        if (this.adapter.settings.get(0).getCode().equalsIgnoreCase("Default")) {
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp2, inputEditText, null);
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp4, okButton, null);
        } else if (this.adapter.settings.get(0).getCode().equalsIgnoreCase("Hijau")) {
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp21, inputEditText, null);
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp41, okButton, null);
        } else if (this.adapter.settings.get(0).getCode().equalsIgnoreCase("Kuning")) {
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp22, inputEditText, null);
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp42, okButton, null);
        } else if (this.adapter.settings.get(0).getCode().equalsIgnoreCase("Biru")) {
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp23, inputEditText, null);
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp43, okButton, null);
        } else if (this.adapter.settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp62, inputEditText, null);
            UiHelper.loadImage(this.adapter.context, R.drawable.btnp64, okButton, null);
        }

        // The share, bookmark and copy actions get both texts, while the mark action gets only the
        // latin text.
        dialog.findViewById(R.id.bagikan).setOnClickListener(new ShareDialogListener(this.adapter, message, keywords, dialog));
        dialog.findViewById(R.id.bookmark).setOnClickListener(new BookmarkListListener(this.adapter, dialog, message, keywords));
        dialog.findViewById(R.id.terakhir).setOnClickListener(new MarkVerseListener(this.adapter, keywords, dialog));
        dialog.findViewById(R.id.salin).setOnClickListener(new CopyClickListener(this.adapter, message, keywords, dialog));
        dialog.show();
    }

}
