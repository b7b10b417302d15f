/*
 * Launch screen that shows its layout and hands the wait to SplashDelayTask on a new thread,
 * passing itself so the task can move on. A static State is shared with other classes through its
 * public value field.
 */
package com.dravitix.qurotayun;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.SplashDelayTask;

/**
 * The launcher: shows the splash while SplashDelayTask waits on its own thread, then that task
 * opens the home screen once and closes this one.
 */
public class SplashActivity extends AppCompatActivity {

    /** The splash state that SplashRunnable2 reads. */
    public static final State state = new State();

    /**
     * Plain mutable holder: value starts at 0 and has no locking, so threads that share it must
     * agree on access themselves.
     */
    public static final class State {
        public int value;
    }

    /** Set once the home screen has been opened. */
    public boolean hideSplash;
    public String tag = "SplashActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The wait runs off the main thread so the splash layout can draw while it lasts.
        new Thread(new SplashDelayTask(this)).start();
    }
}
