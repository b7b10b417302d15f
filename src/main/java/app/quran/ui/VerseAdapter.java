/*
 * Binds a list of AyatItem verses to a RecyclerView, with one header row at position 0 followed by
 * one row per verse. Appearance comes from the first Schedule row of the store opened by
 * RealmOpener.openRealm. Its code picks the dark or light layouts, row shades and icon sets, its
 * name picks the Arabic font, and its size and visibility settings shape each row. Binding the
 * header reloads the bookmark Tokens that verse rows check against. Tapping a verse opens a dialog
 * whose buttons hand that verse's fields to the share, copy, bookmark, mark and play listeners.
 */
package app.quran.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import com.squareup.picasso.Picasso;

import app.model.contract.Tagged;
import app.model.Juz;
import app.model.Keyword;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.Token;
import app.core.view.AyatItem;
import app.core.view.TextPair;
import app.quran.ui2.PageConfig;
import app.util.QuranHelper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import app.model2.Realm;
import io.realm.RealmResults;

import arabic.shaping.ArabicShaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Position 0 is always the header, and verse i sits at position i + 1, so every index into verses
 * is shifted by one from the adapter position.
 */
public class VerseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Results of the most recent Schedule query. Holder creation, each verse bind and each dialog
     * open reassign it, and only its first row is ever read, so at least one Schedule row must
     * exist.
     */
    public RealmResults<Schedule> realm;
    public BookmarkDialogAdapter adapter;
    public RecyclerView recyclerView;
    public RealmResults<Juz> realm2;
    public RealmResults<Keyword> realm1;
    /**
     * Set from fontarab.otf in each VerseViewHolder constructor; binding then puts fontTypeface on
     * arabText in its place.
     */
    public Typeface arabicTypeface;
    /**
     * Arabic font chosen from the Schedule name and loaded again from assets on every verse bind.
     */
    public Typeface fontTypeface;
    /**
     * Shaper used by the manual re-wrap on API 19 and lower; a new instance is assigned on every
     * holder creation.
     */
    public ArabicShaper transliterator;
    public List<TextPair> notesList = new ArrayList<>();
    /**
     * Handed to QuranHelper.fillSurahNames each time a verse holder is built.
     */
    public List<String> keywords = new ArrayList<>();
    /**
     * Arabic size in dp, written by every VerseViewHolder constructor and shared by all holders.
     */
    public int textSize = 0;
    /**
     * Bookmark Tokens, refilled by loadBookmarks when the header binds; a verse counts as
     * bookmarked when a Token's name equals its verse number and its code equals its surah number.
     */
    public List<Token> bookmarks = new ArrayList<>();
    /**
     * verses and allVerses start as the same list object; item count and binding read only verses.
     */
    public List<AyatItem> verses;
    public Activity activity;
    public Context context;
    public List<AyatItem> allVerses;
    /**
     * Set only by the four-argument constructor and null after the three-argument one.
     */
    public PageConfig options;

    /**
     * Builds the adapter without a PageConfig, so options stays null.
     */
    public VerseAdapter(List<AyatItem> verseList, Context context, Activity activity) {
        verses = verseList;
        this.activity = activity;
        this.context = context;
        allVerses = verseList;
    }

    public VerseAdapter(List<AyatItem> verseList, Context context, Activity activity, PageConfig pageConfig) {

        verses = verseList;
        this.activity = activity;
        this.context = context;
        this.options = pageConfig;
        allVerses = verseList;
    }


    /**
     * Type 0 gets a header holder and type 1 a verse holder, each using its variant layout when
     * the first Schedule row's code equals Gelap ignoring case; getItemViewType only ever yields
     * these two types.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new shaper replaces the shared one here, and the VerseViewHolder constructor replaces
        // it again.
        transliterator = new ArabicShaper(true);


        if (viewType == 0) {
            // The layout is chosen from the Schedule rows at creation time, so a theme change only
            // reaches holders created afterwards.
            Realm realm = RealmOpener.openRealm(context);
            this.realm = realm.where(Schedule.class).findAll();
            View view;
            if (this.realm.get(0).getCode().equalsIgnoreCase("Gelap")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_headerh, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_header, parent, false);
            }
            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            Realm realm = RealmOpener.openRealm(context);
            this.realm = realm.where(Schedule.class).findAll();
            View view;
            if (this.realm.get(0).getCode().equalsIgnoreCase("Gelap")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyele_item_ayath, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyele_item_ayat, parent, false);
            }
            return new VerseViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty verse list still yields a single header row.
        return verses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        boolean isHeader = position == 0;
        if (isHeader) return 0;
        else return 1;
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Index into verses for this row: position 1 maps to verse 0, and for the header it is -1
        // and not used.
        int journeyId = position - 1;
        if (position == 0) {
            // Bookmarks reload only when the header binds, so verse rows bound after that see the
            // new list while rows bound earlier keep what they already show.
            loadBookmarks();
        }
        if (holder instanceof HeaderViewHolder) {
            Log.e("ContentValues", "onBindViewHolder: " + verses.size());
            try {
                // The header hides its bismillah for Al-Fatihah (7 verses) and At-Tawbah (129).
                // Height is also forced to 10 so the collapsed header still keeps a thin strip.
                if (verses.size() == 7 && verses.get(0).surahNumber.equals("1")) {
                    ((HeaderViewHolder) holder).bismillahLayout.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = ((HeaderViewHolder) holder).bismillahLayout.getLayoutParams();
                    params.height = 10;
                    ((HeaderViewHolder) holder).bismillahLayout.setLayoutParams(params);
                } else if (verses.size() == 129) {
                    ((HeaderViewHolder) holder).bismillahLayout.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = ((HeaderViewHolder) holder).bismillahLayout.getLayoutParams();
                    params.height = 10;
                    ((HeaderViewHolder) holder).bismillahLayout.setLayoutParams(params);
                }

            } catch (Exception E) {
                // Any exception in the header branch is only logged, and the header keeps its
                // inflated layout.
                Log.e("ContentValues", E.getMessage());
            }
        } else if (holder instanceof VerseViewHolder) {
            Log.e("ContentValues", "GenericViewHolder: " + position);
            // Verse for this row, one behind the adapter position because of the header.
            AyatItem dataX = verses.get(journeyId);

            VerseViewHolder viewHolder = (VerseViewHolder) holder;

            // Each verse bind queries the Schedule rows again, so setting changes appear as rows
            // rebind.
            Realm realm = RealmOpener.openRealm(context);
            this.realm = realm.where(Schedule.class).findAll();

            // The Latin and translation rows are hidden when their flags in the first Schedule row
            // are off; their text is still set below.
            if (!this.realm.get(0).isLatinVisible()) {
                viewHolder.latinText.setVisibility(View.GONE);
            }
            if (!this.realm.get(0).isTranslationVisible()) {
                viewHolder.translationText.setVisibility(View.GONE);
            }
            viewHolder.translationText.setText(dataX.translation);
            viewHolder.latinText.setText(dataX.latin);

            // Case-insensitive match on the style name; any name outside the three listed falls
            // back to majalla.ttf.
            if (this.realm.get(0) != null) {
                if (this.realm.get(0).getName().equalsIgnoreCase("IndoPak (Asia)")) {
                    fontTypeface = Typeface.createFromAsset(activity.getAssets(), "fontarab.otf");
                } else if (this.realm.get(0).getName().equalsIgnoreCase("Utsmani (Madinah)")) {
                    fontTypeface = Typeface.createFromAsset(activity.getAssets(), "fontarab.otf");
                } else if (this.realm.get(0).getName().equalsIgnoreCase("Mushaf")) {
                    fontTypeface = Typeface.createFromAsset(activity.getAssets(), "me_quran.ttf");
                } else {
                    fontTypeface = Typeface.createFromAsset(activity.getAssets(), "majalla.ttf");
                }
            }


            // Linear scan of the bookmarks using equals on both fields; for example verse "7" of
            // surah "2" matches only a Token with name "7" and code "2".
            boolean bookmarkStatus = false;
            for (Token bookmark : bookmarks) {
                if (bookmark.getName().equals(dataX.verseNumber) && bookmark.getCode().equals(dataX.surahNumber)) {
                    bookmarkStatus = true;
                    break;
                }
            }

            if (bookmarkStatus) {
                viewHolder.bookmarkIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bookmarkIcon.setVisibility(View.GONE);

            }
            // The Arabic is right-aligned, given the chosen font and wrapped in an rtl span before
            // Html.fromHtml parses it.
            viewHolder.arabText.setGravity(Gravity.END);
            viewHolder.arabText.setTypeface(fontTypeface);
            viewHolder.arabText.setText(Html.fromHtml("<span dir=\"rtl\" lang=\"ar\">" + dataX.arabic + "</span>"));
            // Only on API 19 and lower: once the first layout gives the view a width, the text is
            // wrapped and shaped by hand.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // Re-wrap the Arabic text line by line to the view width and shape each line
                viewHolder.arabText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The width is read inside the layout callback, after the view has been
                        // measured.
                        int width = viewHolder.arabText.getWidth();
                        TextPaint textPaint = viewHolder.arabText.getPaint();
                        String text = viewHolder.arabText.getText().toString();
                        // Existing breaks are removed so the text is split into words only on
                        // spaces and wrapped afresh.
                        text = text.replaceAll("\n", "");
                        String[] words = text.split(" ");
                        String lineBuffer = "";
                        String wordBuffer = "";
                        float dynamicWidth = 0.0f;
                        float spaceWidth = textPaint.measureText(" ");

                        for (int position = 0; position < words.length; position++) {
                            String word = words[position];
                            float wordWidth = textPaint.measureText(word);

                            // Greedy wrap: when the next word would overflow, the buffer becomes a
                            // finished line and the word starts a new one. With width 100, a space
                            // of 5 and words of 40, 30 and 50, the running width goes 40, then 75,
                            // and 75 + 50 exceeds 100, so the first two words form line one and
                            // the third starts line two at 50. The test adds only the word width,
                            // and the space is counted once the word is accepted.
                            if ((dynamicWidth + wordWidth) > width) {
                                lineBuffer += wordBuffer + "\n";
                                wordBuffer = word;
                                dynamicWidth = wordWidth;
                                continue;
                            }

                            // A space goes in only between words, so a line never starts with one.
                            if (wordBuffer.length() != 0) {
                                wordBuffer += " ";
                                dynamicWidth += wordWidth + spaceWidth;
                            } else dynamicWidth += wordWidth;

                            wordBuffer += word;
                        }

                        // The last partial line has no break yet, so it is appended here.
                        lineBuffer += wordBuffer;
                        String transliteratedText = "";
                        if (lineBuffer != null) {
                            String[] lines = lineBuffer.split("\n");
                            for (String line : lines) {
                                try {
                                    // Each line is shaped on its own; if shaping throws, the
                                    // unshaped line is kept and the error is only printed.
                                    line = transliterator.shape(line);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Every line, the last one included, ends with a break.
                                transliteratedText += line + "\n";
                            }
                            viewHolder.arabText.setText(Html.fromHtml("<span dir=\"rtl\" lang=\"ar\">" + transliteratedText + "</span>"));
                        }
                        // The listener removes itself after its first run, so the new text is not
                        // wrapped again on the next layout pass.
                        viewHolder.arabText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }

            // Shading alternates by adapter position: position 1, the first verse, gets the first
            // shade and position 2 the second. Gelap uses two greys, and other codes use two
            // near-white tones.
            if (this.realm.get(0).getCode().equalsIgnoreCase("Gelap")) {
                if (position % 2 == 1) {
                    viewHolder.backgroundLayout.setBackgroundColor(Color.rgb(37, 37, 37));
                } else {
                    viewHolder.backgroundLayout.setBackgroundColor(Color.rgb(46, 46, 46));
                }
            } else {
                if (position % 2 == 1) {
                    viewHolder.backgroundLayout.setBackgroundColor(Color.rgb(255, 252, 240));

                } else {
                    viewHolder.backgroundLayout.setBackgroundColor(Color.rgb(255, 252, 255));
                }
            }

            // The play button shows only when the verse's audio value is not empty.
            if (dataX.audio.equalsIgnoreCase("")) {
                viewHolder.playButton.setVisibility(View.GONE);

            } else {
                viewHolder.playButton.setVisibility(View.VISIBLE);
            }

            // The play icon follows the theme code; for codes not listed, Gelap included, no image
            // is loaded and the button keeps whatever image it already holds.
            if (this.realm.get(0).getCode().equalsIgnoreCase("Default")) {
                Picasso.with(context).load(R.drawable.playtosca).into(viewHolder.playButton, null);
            } else if (this.realm.get(0).getCode().equalsIgnoreCase("Hijau")) {
                Picasso.with(context).load(R.drawable.playgreen).into(viewHolder.playButton, null);
            } else if (this.realm.get(0).getCode().equalsIgnoreCase("Kuning")) {
                Picasso.with(context).load(R.drawable.playgold).into(viewHolder.playButton, null);
            } else if (this.realm.get(0).getCode().equalsIgnoreCase("Biru")) {
                Picasso.with(context).load(R.drawable.playblue).into(viewHolder.playButton, null);

            }

            // Tapping a row opens the action dialog for this verse; the verse's fields are copied
            // into locals so each listener gets plain strings.
            viewHolder.backgroundLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String verseNumber = dataX.verseNumber;
                            String surahNumber = dataX.surahNumber;
                            String arabic = dataX.arabic;
                            String translation = dataX.translation;
                            String latin = dataX.latin;
                            // Empty Tagged implementation passed to the bookmark listener.
                            Tagged observer = new Tagged() {
                            };
                            Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            // Schedule rows are queried again at click time, so the dialog follows
                            // the theme that is current when it opens, not the one seen at bind
                            // time.
                            Realm dialogRealm = RealmOpener.openRealm(context);
                            VerseAdapter.this.realm = dialogRealm.where(Schedule.class).findAll();
                            if (VerseAdapter.this.realm.get(0).getCode().equalsIgnoreCase("Gelap")) {
                                dialog.setContentView(R.layout.dialog_listh);
                            } else {
                                dialog.setContentView(R.layout.dialog_list);
                            }
                            ImageView button1 = (ImageView) dialog.findViewById(R.id.btnp1);
                            ImageView button2 = (ImageView) dialog.findViewById(R.id.btnp2);
                            ImageView button3 = (ImageView) dialog.findViewById(R.id.btnp3);
                            ImageView button4 = (ImageView) dialog.findViewById(R.id.btnp4);
                            ImageView button5 = (ImageView) dialog.findViewById(R.id.btnp5);
                            LinearLayout playLayout = (LinearLayout) dialog.findViewById(R.id.play);
                            // The current activity's class name decides whether the play row stays
                            // visible; if the lookup fails, the error is only printed and the row
                            // stays as inflated.
                            PackageManager packageManager = activity.getPackageManager();
                            try {
                                ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                                Log.d("app", "Activity name:" + activityInfo.name);
                                // Playback is only offered from the surah screen
                                if (!activityInfo.name.equalsIgnoreCase("com.dravitix.qurotayun.SuratActivity")) {
                                    playLayout.setVisibility(View.GONE);
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Each theme code has its own set of five button images; with an
                            // unmatched code the images in the layout are left unchanged.
                            if (VerseAdapter.this.realm.get(0).getCode().equalsIgnoreCase("Default")) {
                                Picasso.with(context).load(R.drawable.btnp1).into(button1, null);
                                Picasso.with(context).load(R.drawable.btnp2).into(button2, null);
                                Picasso.with(context).load(R.drawable.btnp3).into(button3, null);
                                Picasso.with(context).load(R.drawable.btnp4).into(button4, null);
                                Picasso.with(context).load(R.drawable.btnp5).into(button5, null);
                            } else if (VerseAdapter.this.realm.get(0).getCode().equalsIgnoreCase("Hijau")) {
                                Picasso.with(context).load(R.drawable.btnp11).into(button1, null);
                                Picasso.with(context).load(R.drawable.btnp21).into(button2, null);
                                Picasso.with(context).load(R.drawable.btnp31).into(button3, null);
                                Picasso.with(context).load(R.drawable.btnp41).into(button4, null);
                                Picasso.with(context).load(R.drawable.btnp51).into(button5, null);
                            } else if (VerseAdapter.this.realm.get(0).getCode().equalsIgnoreCase("Kuning")) {
                                Picasso.with(context).load(R.drawable.btnp12).into(button1, null);
                                Picasso.with(context).load(R.drawable.btnp22).into(button2, null);
                                Picasso.with(context).load(R.drawable.btnp32).into(button3, null);
                                Picasso.with(context).load(R.drawable.btnp42).into(button4, null);
                                Picasso.with(context).load(R.drawable.btnp52).into(button5, null);
                            } else if (VerseAdapter.this.realm.get(0).getCode().equalsIgnoreCase("Biru")) {
                                Picasso.with(context).load(R.drawable.btnp13).into(button1, null);
                                Picasso.with(context).load(R.drawable.btnp23).into(button2, null);
                                Picasso.with(context).load(R.drawable.btnp33).into(button3, null);
                                Picasso.with(context).load(R.drawable.btnp43).into(button4, null);
                                Picasso.with(context).load(R.drawable.btnp53).into(button5, null);
                            } else if (VerseAdapter.this.realm.get(0).getCode().equalsIgnoreCase("Gelap")) {
                                Picasso.with(context).load(R.drawable.btnp61).into(button1, null);
                                Picasso.with(context).load(R.drawable.btnp62).into(button2, null);
                                Picasso.with(context).load(R.drawable.btnp63).into(button3, null);
                                Picasso.with(context).load(R.drawable.btnp64).into(button4, null);
                                Picasso.with(context).load(R.drawable.btnp65).into(button5, null);
                            }
                            // Each action listener gets this adapter, the dialog and the verse
                            // fields it needs; the play action gets only the verse number.
                            dialog.findViewById(R.id.bagikan).setOnClickListener(
                                    new ShareOptionsListener(VerseAdapter.this, verseNumber, surahNumber, arabic, translation, latin, dialog));
                            dialog.findViewById(R.id.salin).setOnClickListener(
                                    new CopyVerseListener(VerseAdapter.this, arabic, latin, translation, surahNumber, verseNumber, dialog));
                            dialog.findViewById(R.id.bookmark).setOnClickListener(
                                    new BookmarkListClickListener(VerseAdapter.this, dialog, verseNumber, surahNumber, arabic, translation, latin, observer));
                            dialog.findViewById(R.id.terakhir).setOnClickListener(
                                    new MarkListener(VerseAdapter.this, surahNumber, verseNumber, dialog));
                            dialog.findViewById(R.id.play).setOnClickListener(
                                    new SelectListener(VerseAdapter.this, dialog, verseNumber));
                            dialog.show();

                        }
                    }
            );
            // From the second verse on, the previous verse sits at adapter position minus 2. For
            // example, position 5 is verse 4 and is compared with verse 3.
            if (holder.getAdapterPosition() > 1) {
                AyatItem journey = verses.get(holder.getAdapterPosition() - 2);
                // Show the bismillah at the start of each new surah, except surah 9
                if (dataX.surahNumber.equals(journey.surahNumber) || dataX.surahNumber.equals("9")) {
                    viewHolder.bismillahLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.bismillahLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // The first verse row never shows its own strip; the header above it controls the
                // opening bismillah.
                viewHolder.bismillahLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row; it holds only the strip whose visibility and height the header bind adjusts.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout bismillahLayout;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            bismillahLayout = itemView.findViewById(R.id.bismilahbg);
        }
    }

    /**
     * Inner rather than static, because the constructor reads and writes adapter fields such as
     * activity, context, realm and textSize.
     */
    public class VerseViewHolder extends RecyclerView.ViewHolder {
        public TextView arabText;
        public ImageView bookmarkIcon;
        public LinearLayout bismillahLayout;
        public TextView latinText;
        public TextView translationText;
        public ImageView playButton;
        public LinearLayout backgroundLayout;

        public VerseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Reinitialises the global ViewPump on every holder creation, with majalla.ttf as the
            // Calligraphy default font and R.attr.fontPath as the font attribute.
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("majalla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
            QuranHelper quranHelper = new QuranHelper();
            // Runs again for every holder, each time on the same shared keywords list.
            quranHelper.fillSurahNames(keywords);
            transliterator = new ArabicShaper(true);
            // Initial Arabic font; binding replaces it with fontTypeface.
            arabicTypeface = Typeface.createFromAsset(activity.getAssets(), "fontarab.otf");
            arabText = itemView.findViewById(R.id.arab);
            bookmarkIcon = itemView.findViewById(R.id.img_bm);
            arabText.setTypeface(arabicTypeface);
            // Adds 20 px of extra line spacing and keeps the spacing multiplier at 1.0.
            arabText.setLineSpacing(20, Float.parseFloat("1.0"));
            bismillahLayout = itemView.findViewById(R.id.bismilahbg);
            latinText = itemView.findViewById(R.id.latin);
            translationText = itemView.findViewById(R.id.arti);
            playButton = itemView.findViewById(R.id.play);
            backgroundLayout = itemView.findViewById(R.id.background);
            // Sizes are read once per holder, so a recycled holder keeps the sizes that were set
            // when it was created.
            Realm realm = RealmOpener.openRealm(context);
            VerseAdapter.this.realm = realm.where(Schedule.class).findAll();

            // The Arabic size comes from the getArabic setting: each step is the label value plus
            // 17, e.g. "12 px" gives 29 dp. An unmatched label leaves textSize at its previous
            // value, which starts at 0.
            if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("12 px")) {
                textSize = 29;
            } else if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("14 px")) {
                textSize = 31;
            } else if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("16 px")) {
                textSize = 33;
            } else if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("18 px")) {
                textSize = 35;
            } else if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("20 px")) {
                textSize = 37;
            } else if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("22 px")) {

                textSize = 39;
            } else if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("24 px")) {
                textSize = 41;
            } else if (VerseAdapter.this.realm.get(0).getArabic().equalsIgnoreCase("26 px")) {
                textSize = 43;
            }
            // COMPLEX_UNIT_DIP makes textSize a dp value; if no holder has matched a label yet,
            // the size applied is 0.
            arabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

            // Translation size uses the label number unchanged, in sp through the one-argument
            // setTextSize; an unmatched label keeps the size from the layout.
            if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("12 px")) {
                translationText.setTextSize(12);
            } else if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("14 px")) {
                translationText.setTextSize(14);
            } else if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("16 px")) {
                translationText.setTextSize(16);
            } else if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("18 px")) {
                translationText.setTextSize(18);
            } else if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("20 px")) {
                translationText.setTextSize(20);
            } else if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("22 px")) {
                translationText.setTextSize(22);
            } else if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("24 px")) {
                translationText.setTextSize(24);
            } else if (VerseAdapter.this.realm.get(0).getTranslation().equalsIgnoreCase("26 px")) {
                translationText.setTextSize(26);
            }

            // The Latin text size is driven by the getLatin setting, using the label number
            // unchanged.
            if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("12 px")) {
                latinText.setTextSize(12);
            } else if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("14 px")) {
                latinText.setTextSize(14);
            } else if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("16 px")) {
                latinText.setTextSize(16);
            } else if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("18 px")) {
                latinText.setTextSize(18);
            } else if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("20 px")) {
                latinText.setTextSize(20);
            } else if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("22 px")) {
                latinText.setTextSize(22);
            } else if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("24 px")) {
                latinText.setTextSize(24);
            } else if (VerseAdapter.this.realm.get(0).getLatin().equalsIgnoreCase("26 px")) {
                latinText.setTextSize(26);
            }


        }
    }

    /**
     * Clears the bookmark list first so that removed bookmarks disappear and none appear twice,
     * then adds every Token row in the store.
     */
    public void loadBookmarks() {
        Realm realm = RealmOpener.openRealm(context);
        RealmResults<Token> results = realm.where(Token.class).findAll();

        bookmarks.clear();
        bookmarks.addAll(results);
    }
}
