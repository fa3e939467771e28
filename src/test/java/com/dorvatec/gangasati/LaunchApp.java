/*
 * Prints, rather than asserts, the screen the app reaches from its launcher entry. It resolves the
 * launcher activity by class name, builds it, and advances the main looper past the splash delay.
 * It then builds whichever activity was started next and walks its view tree, printing each
 * visible, non-empty text.
 */
package com.dorvatec.gangasati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app from its launcher activity, as a phone would, lets the splash's 3 s pass and
 * prints the screen it reaches with the texts that screen shows. Run by `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> splash =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(splash, launcher).setup();
        // Three seconds of virtual time on the paused main looper runs the splash's delayed start,
        // which StartTest pins at exactly 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // If the splash started nothing, this is null and the next statement throws, failing the
        // test.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks depth first in child order, so texts print in layout order. A visible text inside a
     * hidden group is still printed, because only the view's own visibility is checked.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
