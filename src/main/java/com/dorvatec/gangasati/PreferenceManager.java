/*
 * Application subclass holding app-wide interstitial state, which screens reach by casting
 * getApplicationContext. Splash sets flag to "true" and starts a load. After an ad is shown and
 * closed, screens set flag to "false", call scheduleFlagReset and load the next ad, so no further
 * ad is offered until the reset runs.
 */
package com.dorvatec.gangasati;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import unnamed.be;

public class PreferenceManager extends Application {
    // Set to null when no interstitial is available to show
    public String adReady = "false";
    public SharedPreferences.Editor editor;
    // "true" while an interstitial may be shown on the next navigation
    public String flag;
    public PreferenceManager instance;
    public SharedPreferences prefs;
    public StartAppAd startAppAd;

    @Override
    public void onCreate() {
        super.onCreate();
        be.l(this);
        this.instance = this;
        this.startAppAd = new StartAppAd(this);
        StartAppAd.disableSplash();
        // This named preference file is separate from the default preferences that hold the
        // disclaimer flag "inst".
        this.prefs = getSharedPreferences("gangasatipanbai_pref", MODE_PRIVATE);
        this.editor = this.prefs.edit();
        this.editor.apply();
    }

    public void loadInterstitial() {
        // A successful load is the only thing that makes adReady non-null again after a failure or
        // a display.
        this.startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                PreferenceManager.this.adReady = "true";
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                PreferenceManager.this.adReady = null;
            }
        });
    }

    // Allows interstitials again after 35 seconds
    public void scheduleFlagReset() {
        // Example: if an ad closes at 10 s, flag stays "false" until 45 s, and taps in that window
        // navigate without an ad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PreferenceManager.this.instance.setFlag("true");
            }
        }, 35000L);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
