/*
 * Advertises another app whose icon, title, message and store link all come from static AdConfig
 * fields. The icon loads in the background through Picasso. The install button opens the link with
 * an ACTION_VIEW intent, so whichever installed app handles that address shows the store page.
 */
package com.dravitix.qurotayun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.squareup.picasso.Picasso;

import app.core.AdConfig;

/**
 * The app promoted by the remote switch AdConfig.defaultRating: its icon, title and install
 * message, and a button that opens its store page.
 */
public class PromoteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);
        // The image view fills in when the download finishes, so the screen can show before the
        // icon does.
        Picasso.with(this).load(AdConfig.iconUrl).into((ImageView) findViewById(R.id.icon));
        ((TextView) findViewById(R.id.judul)).setText(AdConfig.appTitle);
        ((TextView) findViewById(R.id.pesan)).setText(AdConfig.installMessage);
        findViewById(R.id.install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdConfig.storeLink is read when the button is tapped, not when the screen is
                // made. If no installed app handles the parsed address, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.storeLink)));
            }
        });
    }
}
