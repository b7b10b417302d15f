/*
 * Runs NewsActivity and NewsDetailActivity against a local NewsServer that serves a stub JSON
 * feed. Before each test the static feed and image base URLs in AppConfig are pointed at the
 * server, and after each test they are restored and the server is stopped. runUntil pumps the main
 * looper while the background loading finishes, then the test reads the list rows, waits for an
 * image request to reach the server, opens an item and waits for its picture.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import news.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    /**
     * The defaults are captured when the instance is built, before setUp overwrites the static
     * fields, so tearDown can put them back for other tests.
     */
    private final String defaultFeed = AppConfig.newsFeedBase;
    private final String defaultImages = AppConfig.newsImagesBase;
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewsServer(Paths.get("stubs/server/news/news.json"));
        AppConfig.newsFeedBase = server.url();
        AppConfig.newsImagesBase = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.newsFeedBase = defaultFeed;
        AppConfig.newsImagesBase = defaultImages;
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give about ten seconds. Each round first runs the callbacks posted
        // to the main thread, then sleeps to let background work progress.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a condition met in the last round
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFeedAndOpensAnItem() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recycler_view);
        // The test needs three items and at least two laid-out children, because it reads children
        // 0 and 1.
        runUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);

        assertEquals("Kajian Tafsir Kamis Malam", text(list.getChildAt(0), R.id.judul));
        View second = list.getChildAt(1);
        assertEquals("Kelas Tahsin Dibuka", text(second, R.id.judul));
        assertTrue(text(second, R.id.desk).startsWith("Pendaftaran kelas tahsin untuk pemula"));
        // server.served records requested paths; this request shows the second row's image was
        // fetched from the images base.
        runUntil(() -> server.served.contains("/pengelolaan/img/tahsin.png"));

        second.findViewById(R.id.btn).performClick();
        Intent started = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        assertEquals("Kelas Tahsin Dibuka", text(detail, R.id.judul));
        assertTrue(text(detail, R.id.desk).endsWith("dua kali sepekan."));
        ImageView picture = detail.findViewById(R.id.img);
        // The picture loads asynchronously, so the test ends once a drawable has been set.
        runUntil(() -> picture.getDrawable() != null);
    }

    private static String text(NewsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
