/*
 * Shows the splash layout and, two seconds later, runs SplashRunnable with kind 3 to move on. The
 * only other setup is constructing PrefsHelper, which must happen before the delayed runnable
 * reads stored values.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import AppConfig.PrefsHelper;
import app.callback.SplashRunnable;

/**
 * The launcher. It shows the app's icon, then SplashRunnable picks the next screen from the stored
 * name: GetStartedActivity, SurePeActivity or MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The exit status read by the closing kinds (0 to 2) of SplashRunnable.
     */
    public static int exitCode;
    /**
     * The routing kind of SplashRunnable; kinds 0 to 2 close the app instead.
     */
    public static final int ROUTE = 3;
    /**
     * The delay before routing, in milliseconds: 2000 is two seconds.
     */
    public static final long DELAY_MS = 2000;

    public SplashActivity context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.context = this;
        // SplashRunnable reads the stored name statically, so the store is opened first.
        new PrefsHelper(this);
        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // runnable runs on the main thread.
        new Handler().postDelayed(new SplashRunnable(this, ROUTE), DELAY_MS);
    }
}
