/*
 * Drives the home menu under Robolectric. Each test clicks a menu view, then reads the intent the
 * app recorded as started next and checks its target, action or data, or the toast shown instead.
 * The application is cast to the app's PreferenceManager so that tests can set the flag and
 * adReady values that decide whether an interstitial shows before the list opens. JUnit creates a
 * new instance for each test, so each test gets its own freshly built page.
 */
package com.dorvatec.gangasati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 3, 4, 7 and 8 on the home menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * The cast throws unless the running application is the app's PreferenceManager.
     */
    private final PreferenceManager app = (PreferenceManager) RuntimeEnvironment.getApplication();
    private final Start_Page page = Robolectric.buildActivity(Start_Page.class).setup().get();

    /**
     * Returns null when the click started no activity, as the rate-us failure case expects.
     */
    private Intent tap(int id) {
        page.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        Intent about = tap(R.id.tvcontact);
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        About screen = Robolectric.buildActivity(About.class, about).setup().get();
        // The cast assumes the first child of the content frame, the root of the layout About
        // sets, is a TextView.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.about_text), text.getText().toString());

        Intent share = tap(R.id.text_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Gangasati-Panbai Bhajan In Gujarati :\nhttps://play.google.com/store/apps/details?id=com.example.gangasati",
                share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("market://details?id=com.dorvatec.gangasati", tap(R.id.tvRateus).getDataString());
        assertEquals("https://play.google.com/store/search?q=Example+Studio", tap(R.id.tvOurApp).getDataString());

        tap(R.id.tvabc);
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsToastsWhenNoStoreTakesTheLink() {
        // With activity checking on, starting an intent that no installed activity resolves
        // throws. The tap then takes its failure branch and records no intent.
        shadowOf(app).checkActivities(true);
        assertNull(tap(R.id.tvRateus));
        assertEquals("Can't load play store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedBannerShowsAndFailedOneIsGone() {
        Banner banner = page.findViewById(R.id.startAppBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's setBannerListener only ever reports a received ad, so the test reads the
        // private listener field to send the failure by hand.
        BannerListener listener = ReflectionHelpers.getField(banner, "listener");
        listener.onFailedToReceiveAd(banner);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void indexShowsAReadyAdBeforeTheList() {
        // Flag "true" allows an ad, and loadInterstitial makes one ready. Resetting adReady to
        // "false" lets the later assertion tell whether a new load ran.
        app.setFlag("true");
        app.loadInterstitial();
        app.adReady = "false";
        assertEquals(MainActivity.class.getName(), tap(R.id.tvindex).getComponent().getClassName());
        // The placeholder ad was shown and closed: the next one is loaded and ads wait 35 s.
        assertEquals("true", app.adReady);
        assertEquals("false", app.getFlag());

        app.setFlag("true");
        // With no ad ready, the tap must open the list without showing or loading anything,
        // leaving both values untouched.
        app.adReady = null;
        assertEquals(MainActivity.class.getName(), tap(R.id.tvindex).getComponent().getClassName());
        assertNull(app.adReady);
        assertEquals("true", app.getFlag());
    }
}
