package com.dravitix.qurotayun;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hadith detail screen. Nothing in the app starts it; UiHelper.openDatabase takes it only to
 * open the store through its application context.
 */
public class DetailHadistActivity extends AppCompatActivity {
}
