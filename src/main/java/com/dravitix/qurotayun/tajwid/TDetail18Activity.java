/*
 * Lesson screen that reuses everything TDetail15Activity sets up in onCreate and only swaps in its
 * own layout afterwards.
 */
package com.dravitix.qurotayun.tajwid;

import android.os.Bundle;

import com.alqurandanterjemahanindonesia.guruandroid.R;

/**
 * Tajwid detail screen with no audio, as no clip is named for this rule: the text-only lesson
 * screen (theme, header and back as in TDetail15Activity) showing its own layout.
 */
public class TDetail18Activity extends TDetail15Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this layout replaces whatever content view the superclass
        // set.
        setContentView(R.layout.activity_tdetail18);
    }
}
