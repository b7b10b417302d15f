/*
 * Stateless static helpers shared by the app's screens: window, image, toast and view setup,
 * string building, storing one prayer setting at a time, adding entries to lists, and adding
 * hadith pages to a PageAdapter. Many string helpers append to a StringBuilder the caller passes
 * in and return that builder's whole text, so the caller's builder is changed and its earlier text
 * stays in the result. Each settings and refresh helper opens the database anew through
 * RealmOpener with the activity's application context before calling on it, so no instance is kept
 * between calls.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitix.qurotayun.DetailHadistActivity;
import com.dravitix.qurotayun.HadistPageActivity;
import com.dravitix.qurotayun.JadwalActivity;
import com.dravitix.qurotayun.SettingActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.core.view.TaggedTriple;
import app.core.view.TextTriple;
import app.core.view.TypedPair;
import app.hadith.fragment.HadithChapterFragment;
import app.hadith.fragment.HadithListFragmentD;
import app.model.PrayerSettings;
import app.model.RealmOpener;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.model2.n_2;

import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class UiHelper {

    /**
     * Adds the given window flags, then sets the status bar color; Color.rgb packs the components
     * with full alpha, each expected in 0 to 255, so (0, 150, 136) gives 0xFF009688.
     */
    public static void setStatusBar(Window window, int flag, int red, int green, int blue) {
        window.addFlags(flag);
        window.setStatusBarColor(Color.rgb(red, green, blue));
    }

    /**
     * Loads a drawable resource into the view through Picasso; the callback hears of success or
     * error once loading ends.
     */
    public static void loadImage(Context ctx, int resId, ImageView view, Callback callback) {
        Picasso.with(ctx).load(resId).into(view, callback);
    }

    public static void applyItemAnimator(RecyclerView rv) {
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Shows the message with the activity's application context; duration goes to Toast unchanged,
     * normally Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToast(HadistPageActivity act, String msg, int duration) {
        Toast.makeText(act.getApplicationContext(), msg, duration).show();
    }

    /**
     * The inflater comes from parent's context, but the layout is inflated against container; when
     * attach is true, LayoutInflater returns the container rather than the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup container, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, container, attach);
    }

    /**
     * Math.round rounds half up to a long, so 2.5 gives 3, -2.5 gives -2 and NaN gives 0; with bui
     * holding "x=" and d 2.5 the result is "x=3", and bui keeps it.
     */
    public static String appendRounded(double d, StringBuilder bui) {
        bui.append(Math.round(d));
        return bui.toString();
    }

    /**
     * Plain concatenation: ("Juz ", 3) gives "Juz 3", and a null s gives "null3".
     */
    public static String concatInt(String s, int i) {
        return s + i;
    }

    /**
     * Appends both strings to the caller's builder and returns its whole text; a null argument is
     * appended as "null".
     */
    public static String appendTwo(StringBuilder bui, String s1, String s2) {
        bui.append(s1);
        bui.append(s2);
        return bui.toString();
    }

    public static String appendThree(StringBuilder bui, String s1, String s2, String s3) {
        bui.append(s1);
        bui.append(s2);
        bui.append(s3);
        return bui.toString();
    }

    /**
     * cap only sizes the initial buffer and never limits the result: (4, "page", 12) gives
     * "page12".
     */
    public static String buildStringWithInt(int cap, String s, int i) {
        return new StringBuilder(cap).append(s).append(i).toString();
    }

    /**
     * Joins in order s1, i, s2, j, so ("a", 1, ":", 2) gives "a1:2".
     */
    public static String buildMixedString(int cap, String s1, int i, String s2, int j) {
        return new StringBuilder(cap).append(s1).append(i).append(s2).append(j).toString();
    }

    /**
     * The number comes first: (7, " min") gives a builder holding "7 min" for the caller to
     * extend.
     */
    public static StringBuilder newBuilderWithInt(int i, String s) {
        return new StringBuilder().append(i).append(s);
    }

    public static StringBuilder newBuilderFour(int cap, String s1, String s2, String s3, String s4) {
        return new StringBuilder(cap).append(s1).append(s2).append(s3).append(s4);
    }

    /**
     * Adds the four strings in order to a raw list; a list that does not support add throws
     * UnsupportedOperationException on the first add.
     */
    public static void addAllStrings(List lst, String a, String b, String c, String d) {
        lst.add(a);
        lst.add(b);
        lst.add(c);
        lst.add(d);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Appends s to bui and builds a HadithListFragmentD page from the builder's full text with i
     * and j, so bui "Bab " with s "2" gives the page "Bab 2"; returns a fresh builder holding only
     * id, while bui stays changed.
     */
    public static StringBuilder appendHeaderSpan(StringBuilder bui, String s, int i, int j,
            HadistPageActivity.PageAdapter adapter, String tag, String id) {
        bui.append(s);
        HadithListFragmentD frag = HadithListFragmentD.newInstance(bui.toString(), i, j);
        adapter.entries.add(frag);
        // Each page added to entries is paired with a null in placeholders, so both lists grow by
        // one per call.
        adapter.placeholders.add(null);
        return new StringBuilder().append(id);
    }

    /**
     * Stores the longitude on the settings object, then opens the database with the activity's
     * application context and calls w() on it.
     */
    public static void setFajrTime(PrayerSettings model, String lng, JadwalActivity act) {
        model.setLongitude(lng);
        RealmOpener.openRealm(act.getApplicationContext()).w();
    }

    /**
     * Same steps as setFajrTime, storing the latitude.
     */
    public static void setDhuhrTime(PrayerSettings model, String lat, JadwalActivity act) {
        model.setLatitude(lat);
        RealmOpener.openRealm(act.getApplicationContext()).w();
    }

    /**
     * Same steps as setFajrTime, storing the city code.
     */
    public static void setAsrTime(PrayerSettings model, String code, JadwalActivity act) {
        model.setCityCode(code);
        RealmOpener.openRealm(act.getApplicationContext()).w();
    }

    /**
     * Same steps as setFajrTime, storing the zone.
     */
    public static void setMaghribTime(PrayerSettings model, String zone, JadwalActivity act) {
        model.setZone(zone);
        RealmOpener.openRealm(act.getApplicationContext()).w();
    }

    /**
     * Same steps as setFajrTime, storing the elevation.
     */
    public static void setIshaTime(PrayerSettings model, String elev, JadwalActivity act) {
        model.setElevation(elev);
        RealmOpener.openRealm(act.getApplicationContext()).w();
    }

    /**
     * Same steps as setFajrTime, storing the city name.
     */
    public static void setSyuruqTime(PrayerSettings model, String city, JadwalActivity act) {
        model.setCityName(city);
        RealmOpener.openRealm(act.getApplicationContext()).w();
    }

    /**
     * TypedPair takes second before first, so a becomes the entry's second and b its first; c is
     * kept as its type.
     */
    public static void addTypedEntry(String a, String b, Class c, List lst) {
        lst.add(new TypedPair(a, b, c));
    }

    /**
     * a goes to TextTriple's tag parameter; b, c and d become title, description and ayat.
     */
    public static void addTextEntry(String a, String b, String c, String d, List lst) {
        lst.add(new TextTriple(a, b, c, d));
    }

    public static void addTaggedEntry(String a, String b, String c, String tag, List lst) {
        lst.add(new TaggedTriple(a, b, c, tag));
    }

    /**
     * Appends s, then returns a HadithChapterFragment built from the builder's full text, without
     * touching any adapter.
     */
    public static HadithChapterFragment createSpan(StringBuilder bui, String s, int i, int j) {
        bui.append(s);
        return HadithChapterFragment.newInstance(bui.toString(), i, j);
    }

    /**
     * Same swap as addTypedEntry, with type left null.
     */
    public static void addPairEntry(String a, String b, List lst) {
        lst.add(new TypedPair(a, b));
    }

    /**
     * Appends the four strings in order and returns nothing; the caller reads the result from bui.
     */
    public static void appendAll(StringBuilder bui, String s1, String s2, String s3, String s4) {
        bui.append(s1);
        bui.append(s2);
        bui.append(s3);
        bui.append(s4);
    }

    /**
     * Logs the builder's entire content at warning level, including any text it held before these
     * appends.
     */
    public static void appendAndLogWarning(StringBuilder bui, String s1, String s2, String s3, String tag) {
        bui.append(s1);
        bui.append(s2);
        bui.append(s3);
        Log.w(tag, bui.toString());
    }

    /**
     * Same steps as appendHeaderSpan, but the page added is a HadithChapterFragment.
     */
    public static StringBuilder appendSpan(StringBuilder bui, String s, int i, int j,
            HadistPageActivity.PageAdapter adapter, String tag, String id) {
        bui.append(s);
        HadithChapterFragment frag = HadithChapterFragment.newInstance(bui.toString(), i, j);
        adapter.entries.add(frag);
        adapter.placeholders.add(null);
        return new StringBuilder().append(id);
    }

    /**
     * Adds item to the raw list and returns a new builder holding only id.
     */
    public static StringBuilder appendItem(List lst, Object item, String id) {
        lst.add(item);
        return new StringBuilder().append(id);
    }

    /**
     * Concatenation calls the fragment's toString(), so a null fragment appears as "null".
     */
    public static String concatFragment(String a, Fragment b, String c) {
        return a + b + c;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Opens the database anew and calls h() on it; the instance is not kept.
     */
    public static void refreshSchedule(JadwalActivity act) {
        RealmOpener.openRealm(act.getApplicationContext()).h();
    }

    /**
     * Same steps as refreshSchedule, for the settings screen.
     */
    public static void refreshSettings(SettingActivity act) {
        RealmOpener.openRealm(act.getApplicationContext()).h();
    }

    public static StringBuilder newBuilderMixed(String s1, int i, String s2) {
        return new StringBuilder().append(s1).append(i).append(s2);
    }

    /**
     * new StringBuilder(String) throws NullPointerException on a null key, whereas append writes
     * "null".
     */
    public static StringBuilder newBuilderFrom(String key, String sub) {
        return new StringBuilder(key).append(sub);
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Opens the database with the activity's application context, calls l() on it, and hands the
     * instance to the caller.
     */
    public static n_2 openDatabase(DetailHadistActivity act) {
        n_2 db = RealmOpener.openRealm(act.getApplicationContext());
        db.l();
        return db;
    }

    /**
     * parseInt throws NumberFormatException on null or non-numeric text, and int arithmetic wraps
     * on overflow; ("12", 60, 5) gives 725.
     */
    public static int parseScaled(String num, int mul, int add) {
        return Integer.parseInt(num) * mul + add;
    }

    /**
     * Opens the database anew and calls w() on it, the same call the setting setters make after
     * storing their field.
     */
    public static void updateSettings(SettingActivity act) {
        RealmOpener.openRealm(act.getApplicationContext()).w();
    }

    /**
     * Multiplies before the integer division, which truncates toward zero: (7, 3, 2, 1) gives 21 /
     * 2 = 10, plus 1 makes 11; a div of 0 throws ArithmeticException.
     */
    public static int scaleValue(int val, int mul, int div, int offset) {
        return val * mul / div + offset;
    }

    /**
     * Same steps as openDatabase, for the hadith page screen.
     */
    public static n_2 openHadithDatabase(HadistPageActivity act) {
        n_2 db = RealmOpener.openRealm(act.getApplicationContext());
        db.l();
        return db;
    }

    /**
     * Calls l() on the passed database, then returns a newly made DescriptorOrdering.
     */
    public static DescriptorOrdering createOrdering(n_2 db) {
        db.l();
        return new DescriptorOrdering();
    }

    /**
     * cap only presizes the buffer: ("a", "b", "c") joins to "abc" whatever cap is.
     */
    public static String concatThree(int cap, String a, String b, String c) {
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

    public static String concatStrings(int cap, String a, String b) {
        return new StringBuilder(cap).append(a).append(b).toString();
    }

    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * String.valueOf turns null into "null", so ("abc", 2) gives 5 and (null, 2) gives 6.
     */
    public static int measureOffset(String str, int off) {
        return String.valueOf(str).length() + off;
    }

    public static String concatFour(int cap, String a, String b, String c, String d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Appends the parser's position description, then tag, and returns the builder's whole text.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder bui, String tag) {
        bui.append(parser.getPositionDescription());
        bui.append(tag);
        return bui.toString();
    }

}
