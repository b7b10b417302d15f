/*
 * The phone's part of the start command (README, "Start"): on Robolectric as the phone, with the
 * stand-in servers of stubs/server running and AppConfig's URL bases pointed at them, it starts the
 * manifest's launcher as a user would, lets each screen that closes itself for the next one (the
 * splash) pass, then prints the screen it lands on (activity, visible texts, buttons) and writes a
 * PNG of it to target/start.png. Run it with: mvn -B -q test -Dtest=StartApp
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import audio.AudioFileServer;
import hadith.HadithApiServer;
import news.NewsServer;
import prayer.PrayerTimesServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        PrayerTimesServer prayer = new PrayerTimesServer(Paths.get("stubs/server/prayer/kota.tsv"));
        AudioFileServer audio = new AudioFileServer(Paths.get("stubs/server/audio/verse.mp3"));
        NewsServer news = new NewsServer(Paths.get("stubs/server/news/news.json"));
        HadithApiServer hadith = new HadithApiServer(Paths.get("stubs/server/hadith"));
        AppConfig.prayerApiBase = prayer.url();
        AppConfig.audioFilesBase = audio.url();
        AppConfig.audioHostBase = audio.url();
        AppConfig.hadithApiBase = hadith.url();
        AppConfig.newsFeedBase = news.url();
        AppConfig.newsImagesBase = news.url();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            while (true) {
                long deadline = System.currentTimeMillis() + 5000;
                while (!screen.isFinishing() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                Intent next = screen.isFinishing() ? nextScreen(screen) : null;
                if (next == null) {
                    break;
                }
                screen = open(next);
            }
            show(screen);
        } finally {
            prayer.stop();
            audio.stop();
            news.stop();
            hadith.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The last screen of the app that the activity started (permission requests are not screens). */
    private static Intent nextScreen(Activity activity) {
        Intent next = null;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next == null && started.getComponent() != null) {
                next = started;
            }
        }
        return next;
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        List<String> buttons = new ArrayList<>();
        collect(root, texts, buttons);
        System.out.println("Screen:  " + screen.getClass().getName());
        System.out.println("Texts:   " + String.join(" | ", texts));
        System.out.println("Buttons: " + String.join(" | ", buttons));

        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getPath() + " (" + width + "x" + height + ")");
    }

    private static void collect(View view, List<String> texts, List<String> buttons) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof ImageButton) {
            buttons.add(view.getResources().getResourceEntryName(view.getId()));
        } else if (view instanceof Button) {
            buttons.add(((Button) view).getText().toString());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, buttons);
            }
        }
    }
}
