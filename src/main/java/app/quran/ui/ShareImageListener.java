/*
 * Builds an off-screen share_ayat view holding the verse's Arabic text, Latin text, translation
 * and surah reference, and renders it into a bitmap. The bitmap is saved to the device media
 * store, and a chooser opens to send it as a JPEG stream. A rendering failure leaves the bitmap
 * null, and a storage failure leaves the stream URI null. A failure to start the chooser is
 * caught, and the dialog is dismissed either way.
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

public class ShareImageListener implements View.OnClickListener {
    public final String verse;
    public final String arabicText;
    public final Dialog dialog;
    public final String latin;
    public final String surahName;
    public final String translation;
    public final VerseAdapter adapter;

    public ShareImageListener(VerseAdapter adapter, String verse, String surahName, String arabicText, String translation, String latin, Dialog dialog) {
        this.adapter = adapter;
        this.verse = verse;
        this.surahName = surahName;
        this.arabicText = arabicText;
        this.translation = translation;
        this.latin = latin;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        View convertView = LayoutInflater.from(this.adapter.activity).inflate(R.layout.share_ayat, null);
        TextView arabicText = (TextView) convertView.findViewById(R.id.arab);
        arabicText.setTypeface(this.adapter.arabicTypeface);
        TextView latinText = (TextView) convertView.findViewById(R.id.latin);
        TextView translationText = (TextView) convertView.findViewById(R.id.arti);
        TextView surahText = (TextView) convertView.findViewById(R.id.surat);
        arabicText.setText(this.arabicText);
        latinText.setText(this.latin);
        translationText.setText(this.translation);
        // surahName is a one-based index into adapter.keywords; "3" reads keywords.get(2) and
        // gives "(QS.<that name> Ayat <verse>)".
        surahText.setText("(QS." + ((String) this.adapter.keywords.get(Integer.parseInt(this.surahName) - 1)) + " Ayat " + this.verse + ")");
        Bitmap bitmap;
        try {
            // Render the off-screen layout into a bitmap
            convertView.setDrawingCacheEnabled(true);
            // With UNSPECIFIED specs the view sizes itself, so 800 and 600 are only hints and the
            // measured size follows the content.
            int fixedWidth = 800;
            int fixedHeight = 600;
            convertView.measure(
                View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.UNSPECIFIED)
            );
            // The view must be laid out at its measured size before the drawing cache has anything
            // to draw.
            convertView.layout(0, 0, convertView.getMeasuredWidth(), convertView.getMeasuredHeight());
            convertView.buildDrawingCache(true);
            // createBitmap copies the cache, so the bitmap is kept after the cache is disabled on
            // the next line.
            bitmap = Bitmap.createBitmap(convertView.getDrawingCache());
            convertView.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            bitmap = null;
        }
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            Uri bmpUri = null;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // When rendering failed, bitmap is null; the exception is caught below and bmpUri
                // stays null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores the bitmap in the media store and returns a content URI
                // string, which is parsed into the stream URI.
                bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(this.adapter.activity.getContentResolver(), bitmap, "", ""));
            } catch (Exception e) {
                e.getMessage();
            }
            // The chooser still opens when bmpUri is null.
            shareIntent.putExtra("android.intent.extra.STREAM", bmpUri);
            shareIntent.setType("image/jpeg");
            this.adapter.activity.startActivity(Intent.createChooser(shareIntent, "JPG GAMBAR"));
        } catch (Exception e) {
            e.getMessage();
        }
        this.dialog.dismiss();
    }
}
