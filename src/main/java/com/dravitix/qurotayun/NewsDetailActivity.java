/*
 * Shows one news item from the extras of the intent that opened it. The title and text go straight
 * into their views, and the picture is fetched in the background by Picasso from an address built
 * on the news image base. The toolbar's home item closes the screen.
 */
package com.dravitix.qurotayun;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.squareup.picasso.Picasso;

import app.config.AppConfig;
import app.util.QuranHelper;

/**
 * One news item, opened from the news list with its picture's file name ("img"), title ("judul")
 * and text ("desk").
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Sets up the toolbar, whose home item reaches onOptionsItemSelected below as
        // android.R.id.home.
        new QuranHelper().setupToolbar(null, true, this);

        ((TextView) findViewById(R.id.judul)).setText(getIntent().getStringExtra("judul"));
        ((TextView) findViewById(R.id.desk)).setText(getIntent().getStringExtra("desk"));
        // The address is the base, then "pengelolaan/img/", then the "img" extra. If that extra is
        // absent, Java string joining appends the text "null". No callback is passed, so a failed
        // load is not reported here.
        Picasso.with(this).load(AppConfig.newsImagesBase + "pengelolaan/img/" + getIntent().getStringExtra("img"))
                .into((ImageView) findViewById(R.id.img), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes this screen, and the call still falls through so the superclass
        // gives the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
