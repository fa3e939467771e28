/*
 * Opens the list as a user does: it builds the home menu, clicks its index entry and builds
 * MainActivity from the recorded intent. It then checks the rows from the bundled database, the
 * detail screen a tap opens, the ad gate's 35 s timing and the three ways of closing the list. The
 * ad test sets the application's flag and adReady directly and reads them after each tap. The last
 * test plants its own database file first, to show that DatabaseHelper.createDatabase keeps an
 * existing copy.
 */
package com.dorvatec.gangasati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.DatabaseHelper;

/** Jobs 5, 6 and 7 on the list: the bundled database, the detail screen and the ad gate. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    private final PreferenceManager app = (PreferenceManager) RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new home menu and list and consumes the recorded start, so a later tap
     * returns only its own intent.
     */
    private MainActivity openList() {
        Start_Page page = Robolectric.buildActivity(Start_Page.class).setup().get();
        page.findViewById(R.id.tvindex).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Intent tap(MainActivity list, int position) {
        ListView view = list.findViewById(R.id.list);
        // A null row view is passed; the list's item listener is expected to need only the
        // position.
        view.performItemClick(null, position, position);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listShowsTheBundledEntriesInOrder() {
        ListView view = openList().findViewById(R.id.list);
        assertEquals(4, view.getAdapter().getCount());
        View row = view.getAdapter().getView(1, null, view);
        // Position 1 is the second row, shown with its number followed by a period.
        assertEquals("2.", ((TextView) row.findViewById(R.id.text_id)).getText().toString());
        assertEquals("ભક્તિનો માર્ગ", ((TextView) row.findViewById(R.id.text_view)).getText().toString());
    }

    @Test
    public void tapOpensTheDetailOfThatEntry() {
        Intent detail = tap(openList(), 1);
        bhajan_Detail screen = Robolectric.buildActivity(bhajan_Detail.class, detail).setup().get();
        assertEquals("ભક્તિનો માર્ગ",
                ((TextView) screen.findViewById(R.id.detail_title)).getText().toString());
        // Checks only the start of the text, up to the first line break.
        assertTrue(((TextView) screen.findViewById(R.id.detail_text)).getText().toString()
                .startsWith("નમૂનાનું લખાણ: ભક્તિનો માર્ગ સરળ છે,\n"));
    }

    @Test
    public void anAdShowsAtMostOnceIn35Seconds() {
        MainActivity list = openList();
        app.setFlag("true");
        app.loadInterstitial();
        app.adReady = "false";
        // The first tap shows the ready ad, which closes at once. The test expects a new load and
        // the flag dropping to "false".
        assertEquals(bhajan_Detail.class.getName(), tap(list, 0).getComponent().getClassName());
        // Shown and closed: the next ad is loaded, and the flag holds ads back.
        assertEquals("true", app.adReady);
        assertEquals("false", app.getFlag());

        app.adReady = "false";
        // After 34 s the flag must still hold ads back. The tap opens the detail without showing
        // or loading, so adReady keeps the "false" set above.
        ShadowLooper.idleMainLooper(34, TimeUnit.SECONDS);
        assertEquals(bhajan_Detail.class.getName(), tap(list, 0).getComponent().getClassName());
        assertEquals("false", app.adReady);
        // The 35th second after the ad closed must turn the flag back to "true".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("true", app.getFlag());
    }

    @Test
    public void backArrowHomeItemAndBackCloseTheList() {
        MainActivity list = openList();
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, which is how the navigation (back arrow)
        // button is reached.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(list.isFinishing());

        list = openList();
        // Sends the home item straight to the activity's menu handling without a real toolbar
        // click.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());

        list = openList();
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anExistingCopyOfTheDatabaseIsKept() throws Exception {
        // Plants a one-row table at the helper's path, so createDatabase finds the file and
        // returns without copying the asset.
        File path = app.getDatabasePath("gangasati.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase copy = SQLiteDatabase.openOrCreateDatabase(path, null);
        copy.execSQL("CREATE TABLE ganga (ganga_id TEXT, ganga_title TEXT, ganga_desc TEXT)");
        copy.execSQL("INSERT INTO ganga VALUES (?, ?, ?)", new Object[] {"9", "title", "text"});
        copy.close();
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.createDatabase();
        helper.openDatabase();
        // getJson turns every column into a string, keyed by column name in column order.
        assertEquals("[{\"ganga_id\":\"9\",\"ganga_title\":\"title\",\"ganga_desc\":\"text\"}]",
                helper.getJson("ganga"));
    }
}
