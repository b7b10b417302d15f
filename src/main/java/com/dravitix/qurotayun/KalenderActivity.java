/*
 * Shows one list entry per stored Prayer row, labelled with its Gregorian date and a Hijri date.
 * The look follows the code string in the first stored Schedule row. getTheme, onCreate and
 * onResume each build their own Realm query through the internal TableQuery and OsResults classes:
 * getTheme picks a style, onCreate reads every Prayer row, and onResume sets screen-on,
 * fullscreen, status bar and header images. onCreate fills calendarItems after the adapter is
 * attached and then tells it to refresh. onCreate creates themeHelper, so it must run before
 * onResume uses it.
 */
package com.dravitix.qurotayun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.quran.ui.PrayerTimeAdapter;
import app.model.Prayer;
import app.model.RealmOpener;
import app.model.Schedule;
import app.core.view.PrayerTimeItem;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import com.squareup.picasso.Picasso;

import app.model2.n_2;
import app.model2.u;
import app.model2.y;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class KalenderActivity extends AppCompatActivity {

	/**
	 * Schedule rows from the latest query; only index 0 is ever read, and its code string selects
	 * the theme branch.
	 */
	public y<Schedule> themeResults;
	/**
	 * Prayer rows read once in onCreate; each row becomes exactly one entry in calendarItems.
	 */
	public y<Prayer> calendarResults;
	public QuranHelper themeHelper;
	public PrayerTimeAdapter calendarAdapter;
	public RecyclerView recyclerView;
	/**
	 * Passed to the adapter in onCreate, then cleared and refilled from calendarResults before
	 * notifyDataSetChanged.
	 */
	public List<PrayerTimeItem> calendarItems = new ArrayList<>();

	/**
	 * Re-queries Schedule on each call and lays a style over the base theme by the first row's
	 * code, compared ignoring case: Hijau gives AppTheme_1, Kuning AppTheme_3, Biru AppTheme_2,
	 * and anything else, Gelap included, AppTheme1. At least one Schedule row must exist, because
	 * index 0 is read with no size check.
	 */
	@Override
	public Resources.Theme getTheme() {
		Resources.Theme theme = super.getTheme();

		n_2 realm =  RealmOpener.openRealm(getApplicationContext());
		realm.l();
		DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
		TableQuery query;
		if (!u.class.isAssignableFrom(Schedule.class)) {
			query = null;
		} else {
			Table table = realm.j.b(Schedule.class).c_3;
			long nativeWhere = table.nativeWhere(table.a_4);
			query = new TableQuery(table.b, table, nativeWhere);
		}
		y results;
		realm.l();
		OsSharedRealm sharedRealm = realm.e;
		int resultsFlag = OsResults.i;
		query.a();

		// The DescriptorOrdering is left empty, so the results carry no sort or distinct step and
		// come back unsorted.
		OsResults osResults = new OsResults(sharedRealm, query.a, OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a));

		results = new y(realm, osResults, Schedule.class);
		results.a.l();
		OsResults backingResults = results.d;
		if (!backingResults.e) {
			OsResults.nativeEvaluateQueryIfNeeded(backingResults.a_4, false);
			backingResults.notifyChangeListeners(0);
		}
		this.themeResults = results;
		if (this.themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
			theme.applyStyle(R.style.AppTheme_1, true);
		} else if (this.themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
			theme.applyStyle(R.style.AppTheme_3, true);
		} else if (this.themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
			theme.applyStyle(R.style.AppTheme_2, true);
		} else {
			theme.applyStyle(R.style.AppTheme1, true);
		}
		return theme;
	}
	

	/**
	 * Sets the layout and toolbar and attaches the adapter while calendarItems is still empty. It
	 * then loads all Prayer rows and builds one item per row, and the final notifyDataSetChanged
	 * makes the RecyclerView redraw with them.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalender);

		themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true , KalenderActivity.this);

		recyclerView = findViewById(R.id.recycler_view);
        calendarAdapter = new PrayerTimeAdapter(calendarItems, getApplicationContext(), KalenderActivity.this);
        RecyclerView.LayoutManager mLayoutManager1= new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager1);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(calendarAdapter);

        n_2 realm =  RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Prayer.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Prayer.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        y results;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsFlag = OsResults.i;
        query.a();

        OsResults osResults = new OsResults(sharedRealm, query.a, OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a));

        results = new y(realm, osResults, Prayer.class);
        results.a.l();
		OsResults backingResults = results.d;
		if (!backingResults.e) {
			OsResults.nativeEvaluateQueryIfNeeded(backingResults.a_4, false);
			backingResults.notifyChangeListeners(0);
		}

		this.calendarResults = results;

        Log.d("tanggalnya", UiHelper.newBuilder("").append(calendarResults.size()).toString());

        // Cleared before the loop so the list holds one item per Prayer row and nothing left from
        // earlier.
        calendarItems.clear();

        for (int i1 = 0; i1 < calendarResults.size(); i1++) {
            // getValue must be in "H:M" form with both parts numeric, or parseInt throws
            // NumberFormatException.
            String waktu = calendarResults.get(i1).getValue();

            // Split "04:30" → hour=4, minute=30
            String[] parts = waktu.split(":");
            int minute = Integer.parseInt(parts[1]); // 30
            int hour = Integer.parseInt(parts[0]);   // 4

            // 10 minutes earlier; borrow one hour when minute is below 10
            int earlierMinute = minute - 10;
            // Worked case for "05:03": earlierMinute is -7, so hour drops to 4, minute becomes 63
            // and earlierMinute 53, giving "4:53".
            if (earlierMinute < 0) {
                hour--;
                minute += 60;
                earlierMinute = minute - 10;
            }

            Log.d("tanggalnya",UiHelper.newBuilder("").append(calendarResults.get(i1).getCode()).toString());

			// getName holds the month number, mapped here to an Indonesian month name. A number
			// outside 1 to 12 leaves bulan empty in the label, and a non-numeric value makes
			// parseInt throw.
			String bulan = "";

			if(Integer.parseInt(calendarResults.get(i1).getName())==1){
				bulan = "Januari";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==2){
				bulan = "Februari";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==3){
				bulan = "Maret";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==4){
				bulan = "April";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==5){
				bulan = "Mei";
				
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==6){
				bulan = "Juni";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==7){
				bulan = "Juli";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==8){
				bulan = "Agustus";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==9){
				bulan = "September";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==10){
				bulan = "Oktober";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==11){
				bulan = "November";
			}
			else if(Integer.parseInt(calendarResults.get(i1).getName())==12){
				bulan = "Desember";
			}

			// The label starts as "day month year (", e.g. getCode "5", month 3 and currentYear
			// "2024" give "5 Maret 2024 (". The year comes from QuranHelper.currentYear(), not
			// from the row, and the Hijri part and ")" are appended further down.
			StringBuilder dateBuilder = new StringBuilder().append(calendarResults.get(i1).getCode()).append(" ").append(bulan).append(" ").append(QuranHelper.currentYear()).append(" (");

			// currentYear() and both row fields must parse as integers; day is taken from getCode,
			// the same string shown at the start of the label.
			int year = Integer.parseInt(QuranHelper.currentYear());
			int month = Integer.parseInt(calendarResults.get(i1).getName());
			int day = Integer.parseInt(calendarResults.get(i1).getCode());

			// Daftar bulan Hijriah
			ArrayList<String> hijriMonths = new ArrayList<>();
			hijriMonths.add("Muharram");
			hijriMonths.add("Safar");
			hijriMonths.add("Rab awal");    // Rabiulawal
			hijriMonths.add("Rab akhir"); // Rabiulathir
			hijriMonths.add("Jum awal");   // Jumadilawal
			hijriMonths.add("Jum akhir");    // Jumadilatir
			hijriMonths.add("Rajab");
			hijriMonths.add("Sya'ban");
			hijriMonths.add("Ramadhan");
			hijriMonths.add("Syawal");
			hijriMonths.add("Dzulkaidah");
			hijriMonths.add("Dzulhijjah");

			ISOChronology tm = ISOChronology.getInstanceUTC();

			// Kalender Hijriah
			IslamicChronology hijriChronology = IslamicChronology.getInstanceUTC();

			// Hitung tanggal + 1 hari dari tanggal Gregorian
			GregorianCalendar gcal = new GregorianCalendar();
			// Calendar months are zero-based, hence month - 1. add then rolls across month and
			// year ends, e.g. 31 December 2024 becomes 1 January 2025 before conversion.
			gcal.set(year, month - 1, day);
			gcal.add(Calendar.DATE, 1);

			// Tanggal Gregorian yang sudah digeser
			LocalDate hDate = new LocalDate(
					gcal.get(Calendar.YEAR),
					gcal.get(Calendar.MONTH) + 1,
					gcal.get(Calendar.DAY_OF_MONTH),
					tm
			);

			// Konversi ke tanggal Hijriah lalu format ke string
			String dateString1 = new LocalDate(hDate.toDateTimeAtStartOfDay(), hijriChronology).toString();

			// LocalDate.toString gives ISO yyyy-MM-dd with zero-padded month and day, so parts1 is
			// year, month, day. For "1446-09-01", index 8 gives "Ramadhan" and the Hijri text
			// becomes "01 Ramadhan 1446H", the day keeping its leading zero.
			String[] parts1 = dateString1.split("-");

			String bulanh = hijriMonths.get(Integer.parseInt(parts1[1]) - 1);

			StringBuilder logBuilder = UiHelper.newBuilder("");
			UiHelper.appendAll(logBuilder, parts1[2], " ", bulanh, " ");
			// Logs the same Hijri text that is built again below for the label.
			Log.d("tglh", logBuilder.append(parts1[0]).append("H").toString());

			StringBuilder hijriBuilder = new StringBuilder();
			UiHelper.appendAll(hijriBuilder, parts1[2], " ", bulanh, " ");
			// Closes the label in the form "5 Maret 2024 (dd month yyyyH)".
			String dateText = dateBuilder.append(hijriBuilder.append(parts1[0]).append("H").toString()).append(")").toString();

			// The second argument is the time ten minutes earlier, with the minute zero-padded and
			// the hour not: 4 and 53 give "4:53", 9 and 5 give "9:05". The third is the stored
			// time unchanged, and the rest are copied from the row as stored.
			calendarItems.add(new PrayerTimeItem(dateText, hour + ":" + (earlierMinute < 10 ? "0" : "") + earlierMinute, calendarResults.get(i1).getValue(), calendarResults.get(i1).getTitle(), calendarResults.get(i1).getArabic(), calendarResults.get(i1).getLatin(), calendarResults.get(i1).getTranslation(), calendarResults.get(i1).getAudio()));
        }

        calendarAdapter.notifyDataSetChanged(); // update seluruh RecyclerView
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_kompas show in the toolbar.
        getMenuInflater().inflate(R.menu.menu_kompas, menu);
        return true;
    }
    /**
     * Opens settings, the store page or about, or closes on Up. Its only return hands back
     * whatever super gives, even for items handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
		startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        }
		else if (id == R.id.action_rating) {
            // Tries the store app's market: link first. If no app can handle it,
            // ActivityNotFoundException falls back to the same page over https.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("market://details?id=com.example.readerapp"))));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=com.example.readerapp"))));
            }
        }
		else if (id == R.id.action_info) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        }
		else if (id == android.R.id.home) {
            // The toolbar's Up arrow closes this screen instead of starting a new one.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

	/**
	 * Re-reads the first Schedule row on every resume, so values changed while another activity
	 * was in front, such as SettingActivity opened from the menu, are applied to the screen and
	 * header here. The style set in getTheme is not reapplied by this method.
	 */
	@Override
    public void onResume() {
        super.onResume();

		n_2 realm =  RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        y results;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsFlag = OsResults.i;
        query.a();

        OsResults osResults = new OsResults(sharedRealm, query.a, OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a));

        results = new y(realm, osResults, Schedule.class);
        results.a.l();
		OsResults backingResults = results.d;
		if (!backingResults.e) {
			OsResults.nativeEvaluateQueryIfNeeded(backingResults.a_4, false);
			backingResults.notifyChangeListeners(0);
		}

		this.themeResults = results;
        // The row's isRead flag goes to setKeepScreenOn, and isFavorite chooses between
        // enterFullscreen and exitFullscreen.
        themeHelper.setKeepScreenOn(themeResults.get(0).isRead(), KalenderActivity .this);
		if(themeResults.get(0).isFavorite()) {
			themeHelper.enterFullscreen(KalenderActivity .this);
		} else {
			themeHelper.exitFullscreen(KalenderActivity .this);
		}
		// Both views come from activity_kalender. Each branch below sets status bar values only on
		// LOLLIPOP and later, loads a header image through Picasso with no callback, and sets a
		// background drawable. Gelap has its own branch here, although getTheme gives it the
		// default style.
		ImageView imageView = findViewById(R.id.bgactionbar);
        final RelativeLayout layoutBackground = findViewById(R.id.bgab);

		if(themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
			Window window = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 3, 65, 0x02);

			}

			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
		} else if(themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
			Window window = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 100, 79, 0);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
		} else if(themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
			Window window = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 0, 69, 124);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
		} else if(themeResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
			Window window = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				
				UiHelper.setStatusBar(window, 0x80000000, 30, 30, 30);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
		} else {
			Window window = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 0, 62, 73);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
		}
	}
	
}
