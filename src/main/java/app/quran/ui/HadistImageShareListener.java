/*
 * Shares a hadith as a JPEG image. A share_hadist layout is inflated off-screen and filled with
 * the Arabic text in the adapter's typeface, the translation and the AppConfig.lastAyah label. It
 * is then measured, laid out and copied into a Bitmap. That bitmap is inserted into the
 * MediaStore, and the resulting URI is sent through an ACTION_SEND chooser. Every failure along
 * the way is caught, so the caller's dialog is always dismissed.
 */
package app.quran.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import java.io.ByteArrayOutputStream;

import app.config.AppConfig;

public class HadistImageShareListener implements View.OnClickListener {

    public final Dialog dialog;
    public final HadithAdapter holder;
    public final String arabicText;
    public final String translation;

    public HadistImageShareListener(HadithAdapter holder, String arabicText, String translation, Dialog dialog) {
        this.holder = holder;
        this.arabicText = arabicText;
        this.translation = translation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String arabic2 = arabicText;
        String artiakhir = translation;
        Bitmap b;
        LayoutInflater inflater = LayoutInflater.from(holder.context);
        View view2 = inflater.inflate(R.layout.share_hadist, null);
        TextView arab = view2.findViewById(R.id.arab);
        arab.setTypeface(holder.typeface);
        TextView arti = view2.findViewById(R.id.arti);
        TextView surat = view2.findViewById(R.id.surat);
        arab.setText(arabic2);
        arti.setText(artiakhir);
        surat.setText(AppConfig.lastAyah + "");

        // In UNSPECIFIED mode these sizes are only hints, so the view takes its own preferred
        // width and height.
        double measurelayexah = 800;
        double measurelayyexah = 600;
        try {
            view2.setDrawingCacheEnabled(true);
            view2.measure(View.MeasureSpec.makeMeasureSpec((int) measurelayexah,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                    (int) measurelayyexah, View.MeasureSpec.UNSPECIFIED));
            // The inflated view is never attached to a window, so it has to be laid out by hand
            // before it can be drawn.
            view2.layout(0, 0, view2.getMeasuredWidth(),
                    view2.getMeasuredHeight());
            view2.buildDrawingCache(true);
            // The cache bitmap is copied before the cache is switched off, so b stays usable; any
            // failure in this block leaves b null.
            b = Bitmap.createBitmap(view2.getDrawingCache());
            view2.setDrawingCacheEnabled(false); // clear drawing cache
        } catch (Exception e) {
            b = null;
        }

        try {
            Intent share2 = new Intent();
            share2.setAction(Intent.ACTION_SEND);
            Uri bmpUri = null;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores the bitmap in the shared image store and returns its URI as a
                // string; if anything here throws, bmpUri stays null and the chooser opens with no
                // image.
                bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(holder.context.getContentResolver(), b, "", ""));
            } catch (Exception ignored) {
            }
            share2.putExtra(Intent.EXTRA_STREAM, bmpUri);
            share2.setType("image/jpeg");
            holder.context.startActivity(Intent.createChooser(share2, "JPG GAMBAR"));
        } catch (Exception ignored) {
        }
        dialog.dismiss();
    }
}
