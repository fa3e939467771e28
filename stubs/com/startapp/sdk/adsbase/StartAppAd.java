package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Stand-in for the ad SDK's interstitial, reaching no network: loading always receives a blank
 * placeholder ad, and showing one reports it displayed and then closed at once.
 */
public class StartAppAd {
    private Ad ad;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        ad = new Ad();
        listener.onReceiveAd(ad);
    }

    public void showAd(AdDisplayListener listener) {
        if (ad == null) {
            listener.adNotDisplayed(null);
            return;
        }
        Ad shown = ad;
        ad = null;
        listener.adDisplayed(shown);
        listener.adHidden(shown);
    }
}
