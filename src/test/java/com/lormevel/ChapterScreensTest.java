/*
 * Runs the same checks on five chapter screens, each opened with the title "Chapters", view mode 0
 * and the list type at the same index of SERIES. One test taps Online, then Read Offline, on the
 * first row while the ad from Screens.failingAd is in place. It checks the target activity still
 * starts and that the ad's shown count is 1 after two taps. The other test taps the download
 * button on the first two rows, pauses the screen, and expects both chapters' pdf names in
 * AppConfig.pendingNames. chapters() reads each screen's list by reflection, because the screens
 * name its getter getItems or getChapters.
 */
package com.lormevel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lormevel.chapters.MlActivity;
import com.lormevel.chapters3.ChapterInfo;
import com.lormevel.frank.FrankActivity;
import com.lormevel.hindi.ICSChindiActivity;
import com.lormevel.icscSol6.Icscsol6Activity;
import com.lormevel.treasure.TreasureTroveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What every chapter screen does alike, on its first list. */
@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {
    /**
     * SCREENS and SERIES pair by index, so both must keep the same order and length.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Icscsol6Activity.class,
            FrankActivity.class, MlActivity.class, TreasureTroveActivity.class, ICSChindiActivity.class);
    /** The series each screen's cards send: Treasure Trove is 3, Geography (on the Hindi screen) 4. */
    private static final int[] SERIES = {0, 0, 0, 3, 4};

    private static ActivityController<? extends Activity> open(int screen) {
        Class<? extends Activity> type = SCREENS.get(screen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(AppConfig.INSTANCE.titleKey(), "Chapters")
                .putExtra(AppConfig.INSTANCE.listTypeKey(), SERIES[screen])
                .putExtra(AppConfig.INSTANCE.viewModeKey(), 0);
        // setup() runs create, start and resume, and visible() attaches the window so the list can
        // lay out its rows.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
        Screens.layout(controller.get());
        return controller;
    }

    /** Taps the button with this id on the chapter row at this index. */
    private static void tap(Activity screen, int id, int row) {
        List<View> buttons = new ArrayList<>();
        collect(screen.findViewById(R.id.recycler_view_main), id, buttons);
        // row counts matching buttons in depth-first order, so 0 is the first button with this id;
        // too few rows throw IndexOutOfBoundsException.
        buttons.get(row).performClick();
        Screens.layout(screen);
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static void started(Activity screen, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks only what
        // started since the last check.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(screen.getClass().getSimpleName() + " started nothing", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static List<ChapterInfo> chapters(Activity screen) {
        // getItems is tried before getChapters. A missing method moves on to the next name; any
        // other reflective failure fails the test.
        for (String getter : new String[] {"getItems", "getChapters"}) {
            try {
                return (List<ChapterInfo>) screen.getClass().getMethod(getter).invoke(screen);
            } catch (NoSuchMethodException e) {
                // the other name
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no chapter list on " + screen);
    }

    @Test
    public void onlineAndReadOfflineGoOnWhenALoadedAdFailsToShow() {
        for (int i = 0; i < SCREENS.size(); i++) {
            Activity screen = open(i).get();
            // The first tap finds no ad loaded (and turns ML Aggarwal's ads on).
            tap(screen, R.id.button_text_online, 0);
            started(screen, OnlinePdfActivity.class);
            Screens.FailingAd ad = Screens.failingAd(screen);
            tap(screen, R.id.button_text_online, 0);
            started(screen, OnlinePdfActivity.class);
            tap(screen, R.id.button_text_online, 0);
            started(screen, OnlinePdfActivity.class);
            assertEquals(1, ad.shown);

            // Marking the first chapter stored in the list makes the same button open
            // PdfNotesActivity without a download.
            chapters(screen).get(0).setStored(true);
            ad = Screens.failingAd(screen);
            tap(screen, R.id.button_text, 0);
            started(screen, PdfNotesActivity.class);
            tap(screen, R.id.button_text, 0);
            started(screen, PdfNotesActivity.class);
            assertEquals(1, ad.shown);
        }
    }

    @Test
    public void pausingRecordsEveryChapterStillDownloading() {
        // Both collections are static and outlive each screen, so they are cleared first. Entries
        // then build up across the five screens, and containsAll checks only the current screen's
        // two names.
        AppConfig.downloadedIds.clear();
        AppConfig.pendingNames.clear();
        for (int i = 0; i < SCREENS.size(); i++) {
            ActivityController<? extends Activity> controller = open(i);
            tap(controller.get(), R.id.button_text, 0);
            tap(controller.get(), R.id.button_text, 1);
            controller.pause();
            List<ChapterInfo> chapters = chapters(controller.get());
            assertTrue(SCREENS.get(i).getSimpleName() + " " + AppConfig.pendingNames, AppConfig.pendingNames.containsAll(
                    Arrays.asList(chapters.get(0).getPdfName(), chapters.get(1).getPdfName())));
        }
    }
}
