/*
 * Covers the splash's choice of next screen and the disclaimer screen. startSplash builds the
 * launcher activity and checks that nothing starts before 3 s. It checks that the splash finishes
 * at 3 s with flag and adReady both "true", then returns the intent that was started. The "inst"
 * boolean in the default shared preferences picks between disclaimer and home menu. The disclaimer
 * tests check that the allow view follows the terms box, that allowing stores "inst" and opens the
 * home menu, and that cancelling stores nothing.
 */
package com.dorvatec.gangasati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 1 and 2: the start from the launcher, and the disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The platform class is named in full because the app's own PreferenceManager in this package
     * takes the simple name.
     */
    private final SharedPreferences prefs =
            android.preference.PreferenceManager.getDefaultSharedPreferences(app);

    private Intent startSplash() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // Splitting the wait into 2900 ms and 100 ms brackets the delay: the first check fails if
        // the next screen starts early, the second if it starts late.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        PreferenceManager manager = (PreferenceManager) app;
        assertEquals("true", manager.getFlag());
        assertEquals("true", manager.adReady);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensDisclaimerAfterThreeSeconds() {
        assertEquals(DisclaimActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void startAfterAcceptingOpensHomeMenu() {
        // Written before startSplash so that the splash sees it.
        prefs.edit().putBoolean("inst", true).apply();
        assertEquals(Start_Page.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void allowNeedsTheTermsBoxAndStoresInst() {
        DisclaimActivity activity = Robolectric.buildActivity(DisclaimActivity.class).setup().get();
        CheckBox terms = activity.findViewById(R.id.checkterm);
        TextView allow = activity.findViewById(R.id.tv_allow);
        TextView message = activity.findViewById(R.id.textmsg);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // Exactly one link span must be present; the LinkMovementMethod checked above makes it
        // respond to taps.
        assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);
        assertFalse(allow.isEnabled());
        terms.setChecked(true);
        assertTrue(allow.isEnabled());
        // Unchecking must disable the view again, not just enable it once.
        terms.setChecked(false);
        assertFalse(allow.isEnabled());
        terms.setChecked(true);
        allow.performClick();
        assertTrue(prefs.getBoolean("inst", false));
        assertEquals(Start_Page.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelClosesAndStoresNothing() {
        DisclaimActivity activity = Robolectric.buildActivity(DisclaimActivity.class).setup().get();
        // The box is checked first, to show that cancel stores nothing even after the terms are
        // accepted.
        activity.<CheckBox>findViewById(R.id.checkterm).setChecked(true);
        activity.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(prefs.contains("inst"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
