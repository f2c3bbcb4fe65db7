/*
 * Drives MainActivity's drawer and menu: colour picking, dark mode, store and privacy links, the
 * correction mail, sharing a screenshot, the first-launch colour picker and the review launch
 * counter. Every controller that launch() builds goes into opened, so the @After step can shut
 * down those still alive. That step also resets AppCompatDelegate's night mode, which is
 * process-wide. drawer() opens the drawer through the toolbar's image button, taps a row by its
 * string title and advances the main looper 500 ms so delayed work runs before the result is read.
 */
package com.lormevel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> controller : opened) {
            // Screens already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The default night mode outlives any activity, so it is put back to light for the next
        // test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        opened.add(controller);
        Screens.layout(controller.get());
        return controller;
    }

    /** The main screen, with the first launch's colour picker dismissed as a person would. */
    private MainActivity main() {
        MainActivity main = launch(null).get();
        Dialog first = ShadowDialog.getLatestDialog();
        // When no dialog exists, this launch offered no picker and there is nothing to cancel.
        if (first != null) {
            first.cancel();
        }
        return main;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Opens the drawer with the toolbar's button, taps the row titled so, and waits out the delay. */
    private static void drawer(MainActivity main, int title) {
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Each ImageButton in the toolbar is clicked; the drawer toggle is found this way
            // rather than by id.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        Screens.layout(main);
        Screens.tap(main, main.getString(title));
        // Advances the looper clock by 500 ms so work posted with a delay after the tap runs now.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Screens.layout(main);
    }

    private static Intent started(MainActivity main, int title) {
        drawer(main, title);
        // Takes and removes the intent the row started, so later calls do not see it again.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(main.getString(title) + " started nothing", next);
        return next;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first search that returns the first view of the given type, or null when none is
        // found.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedColourIsStoredAndThemesTheRestartedScreen() {
        MainActivity main = main();
        drawer(main, R.string.change_color);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no colour picker", picker.isShowing());
        // Taps the third swatch (child index 2); the stored colour index equals the grid position.
        first(picker.getWindow().getDecorView(), GridLayout.class).getChildAt(2).performClick();
        assertEquals(2, prefs(AppConfig.sharedPrefsName).getInt(AppConfig.colorKey, -1));
        // Picking a colour finishes the screen and starts MainActivity again, which the next lines
        // follow.
        assertTrue(main.isFinishing());
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        MainActivity restarted = launch(again).get();
        TypedValue primary = new TypedValue();
        assertTrue(restarted.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true));
        TypedArray colours = restarted.getResources().obtainTypedArray(R.array.theme_array_colors);
        // Entry 2 of theme_array_colors must equal the restarted screen's colorPrimary, because
        // the theme styles follow that array's order.
        assertEquals(colours.getColor(2, 0), primary.data);
        colours.recycle();
    }

    @Test
    public void darkModeIsStoredAppliedAndBlocksColourChange() {
        MainActivity main = main();
        // The controller is held because recreation replaces the activity it returns; the
        // assertNotSame below relies on that.
        ActivityController<MainActivity> controller = opened.get(0);
        drawer(main, R.string.night_mode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no dark mode dialog", dialog.isShowing());
        // Item 0 turns dark mode on and stores true under darkThemeKey in the prefsName file.
        shadowOf(dialog.getListView()).performItemClick(0);
        assertTrue(prefs(AppConfig.prefsName).getBoolean(AppConfig.darkThemeKey, false));
        ShadowLooper.idleMainLooper();
        MainActivity night = Screens.layout(controller.get());
        assertNotSame("not recreated", main, night);
        // Masking uiMode keeps only the night bits, which must read UI_MODE_NIGHT_YES.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        drawer(night, R.string.change_color);
        // In dark mode the colour row shows this message instead. The latest dialog is still the
        // dark mode one, so no picker opened.
        assertNotNull(Screens.find(night.getWindow().getDecorView(), "Disable Dark Mode to Change Color"));
        assertSame("a colour picker showed", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void storeRowsOpenTheirMarketPages() {
        MainActivity main = main();
        // Each store row starts an intent whose data is a market details url for a fixed package
        // id.
        assertEquals("market://details?id=com.solutions.ncertbooks", started(main, R.string.ncert_app).getDataString());
        assertEquals("market://details?id=com.class9.rdsharmasolutions", started(main, R.string.rd).getDataString());
        assertEquals("market://details?id=allclass.solutions.RSAggarwal", started(main, R.string.rs).getDataString());
        Intent rate = started(main, R.string.rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lormevel", rate.getDataString());
        Intent more = started(main, R.string.moreapps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps opens a market search url; only its scheme and host are checked.
        assertEquals("market", more.getData().getScheme());
        assertEquals("search", more.getData().getHost());
    }

    @Test
    public void privacyRowOpensThePrivacyPage() {
        Intent page = started(main(), R.string.myprivacy);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https", page.getData().getScheme());
        // Only the https scheme and a path containing "privacy" are checked, not the host.
        assertTrue(page.getDataString(), page.getData().getPath().contains("privacy"));
    }

    @Test
    public void correctionRowOffersAMail() {
        MainActivity main = main();
        Intent chooser = started(main, R.string.correction);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a mailto SENDTO intent whose subject is the app name.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // a display as large as the screen Screens lays out
    public void shareWritesTheScreenAndOffersItThroughTheProvider() {
        MainActivity main = main();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_share));
        // The screenshot is written under a fixed name in the app's external files dir and shared
        // as a content uri under the com.lormevel.provider authority, not as a file uri.
        File shot = new File(main.getExternalFilesDir(null), "icse_solutions.png");
        assertTrue("no screenshot written", shot.length() > 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.lormevel.provider", stream.getAuthority());
        assertEquals("icse_solutions.png", stream.getLastPathSegment());
    }

    @Test
    public void onlyTheFirstLaunchOffersTheColourPicker() {
        launch(null);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no picker on first launch", picker != null && picker.isShowing());
        picker.cancel();
        launch(null);
        // The latest dialog is still the first picker, so the second launch showed none.
        assertSame("a second picker showed", picker, ShadowDialog.getLatestDialog());
    }

    @Test
    public void launchCounterForReviewGrowsByOneAndStopsAtEleven() {
        launch(null);
        // The counter lives in the review prefs file under darkThemeKey, the same key the dark
        // mode flag uses in another file.
        int count = prefs(AppConfig.reviewPrefsName).getInt(AppConfig.darkThemeKey, -1);
        for (int n = 2; n <= 14; n++) {
            launch(null);
            int next = prefs(AppConfig.reviewPrefsName).getInt(AppConfig.darkThemeKey, -1);
            // Each launch adds one until the cap: a count of 10 becomes 11, and 11 stays 11.
            assertEquals("after launch " + n, Math.min(count + 1, 11), next);
            count = next;
        }
        assertEquals(11, count);
    }
}
