/*
 * Launch screen that primes the ad state and, after a fixed 3-second delay, routes either to
 * Start_Page or to the disclaimer. It first sets the shared flag to "true" and starts loading an
 * interstitial, so the first navigation from Start_Page can show an ad if loading has finished.
 * The route depends on the "inst" boolean in default preferences, which DisclaimActivity sets when
 * the terms are accepted.
 */
package com.dorvatec.gangasati;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

public class Splash extends Activity {
    public PreferenceManager app;
    public boolean installed = false;
    public ProgressBar progressBar;
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        this.app = (PreferenceManager) getApplicationContext();
        this.app.setFlag("true");
        this.app.loadInterstitial();
        this.progressBar = findViewById(R.id.barTimer);
        this.progressBar.setMax(1000);
        // The indeterminate tint setter exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#09508f")));
        }
        this.sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.installed = this.sharedPreferences.getBoolean("inst", false);
        if (this.installed) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Splash.this, Start_Page.class);
                    Splash.this.startActivity(intent);
                    Splash.this.finish();
                }
            }, 3000);
            // Returning here keeps the disclaimer route from also being scheduled.
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash.this.getApplicationContext(), DisclaimActivity.class);
                // This intent is started with the application context, and starting an activity
                // outside an activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Splash.this.startActivity(intent);
                Splash.this.finish();
            }
        }, 3000);
    }
}
