/*
 * Tests for the offline PDF reader. Each test writes a blank PDF of a chosen page count with
 * PDFBox into the app's files, opens the Class 10 Selina Maths chapter screen, taps Read Offline
 * and runs the started intent through the reader. The reader's pdfView is used in two ways. As a
 * PDFView it can jump to a page. As a TextView, its text reports "page X of Y" and its text colour
 * shows day or night rendering. The tests cover the title, the page count, the last page and
 * bookmarks restored after a restart, night mode, distraction-free mode and a missing file.
 */
package com.lormevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.lormevel.icscSol6.Icscsol6Activity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import app.strings.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read Offline on a stored chapter opens PdfNotesActivity on a real PDF made here. */
@RunWith(RobolectricTestRunner.class)
public class PdfNotesTest {
    /**
     * Serves both as the folder name under the data prefix and as the title passed to the chapter
     * screen.
     */
    private static final String TITLE = "Class 10 Selina Maths";

    /**
     * The page count sets the "of N" in the reader's page text. The document is closed by
     * try-with-resources even if save throws.
     */
    private static void makePdf(File file, int pages) throws IOException {
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
    }

    /** The path PdfNotesActivity.onCreate builds: files dir, prefix, folder, hidden separator, name. */
    private static File readerFile() {
        Context context = RuntimeEnvironment.getApplication();
        // The path is joined as plain strings, not with File(parent, child), so it matches the
        // reader's path only while both join the same pieces the same way.
        return new File(context.getFilesDir().getPath() + AppConfig.INSTANCE.dataDirPrefix() + TITLE
                + StringTable.decodeString(6320504762847077795L) + "ch1.pdf");
    }

    /** Stores ch1.pdf (3 pages), taps Read Offline on the chapter screen, returns the intent it starts. */
    private static Intent readOffline() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Two 3-page copies are written: one under an ordinary folder-and-name path, and one at
        // the reader's path.
        makePdf(new File(new File(context.getFilesDir(), AppConfig.INSTANCE.dataDirPrefix() + TITLE), "ch1.pdf"), 3);
        makePdf(readerFile(), 3);
        // List type 0 and view mode 0 are the Selina Class 10 values that the navigation test
        // reaches by tapping.
        Intent intent = new Intent(context, Icscsol6Activity.class)
                .putExtra(AppConfig.INSTANCE.titleKey(), TITLE)
                .putExtra(AppConfig.INSTANCE.listTypeKey(), 0)
                .putExtra(AppConfig.INSTANCE.viewModeKey(), 0);
        Icscsol6Activity chapters = Screens.open(Icscsol6Activity.class, intent);
        Screens.tap(chapters, "Read Offline");
        Intent next = shadowOf(chapters).getNextStartedActivity();
        // Read Offline must start PdfNotesActivity directly, with no chooser or other screen in
        // between.
        assertEquals(PdfNotesActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the reader as Screens.open does, keeping the controller for pause and destroy. */
    private static ActivityController<PdfNotesActivity> reader(Intent intent) {
        ActivityController<PdfNotesActivity> controller =
                Robolectric.buildActivity(PdfNotesActivity.class, intent).setup().visible();
        Screens.layout(controller.get());
        return controller;
    }

    private static String page(PdfNotesActivity activity) {
        return ((TextView) activity.findViewById(R.id.pdfView)).getText().toString();
    }

    private static void jump(PdfNotesActivity activity, int page) {
        ((PDFView) activity.findViewById(R.id.pdfView)).jumpTo(page, true);
    }

    /** The options menu that the framework built into the toolbar (the app never calls super). */
    private static Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static boolean bookmarked(PdfNotesActivity activity) {
        return menu(activity).findItem(R.id.action_bookmarkmenu).isChecked();
    }

    /** Chooses a menu item as a tap on it does. */
    private static void choose(Activity activity, int id) {
        // Returns true only when an item with this id exists and its action ran, so a missing item
        // fails here instead of passing silently.
        assertTrue(menu(activity).performIdentifierAction(id, 0));
        Screens.layout(activity);
    }

    @Test
    public void readOfflineOpensTheStoredChapterAndCountsItsPages() throws IOException {
        PdfNotesActivity activity = reader(readOffline()).get();
        // The reader's title is the first chapter's title, with the same leading space as its row
        // on the chapter screen.
        assertEquals(" Value Added Tax", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(menu(activity).findItem(R.id.play_btn).isVisible());
        // A first open starts on the first page.
        assertEquals("page 1 of 3", page(activity));
    }

    @Test
    public void theLastPageReadComesBackAfterARestart() throws IOException {
        Intent intent = readOffline();
        ActivityController<PdfNotesActivity> first = reader(intent);
        jump(first.get(), 2);
        // Pausing, stopping and destroying must save the page index, because reopening with the
        // same intent must show page 3. A message from StringTable must also appear under the
        // coordinator.
        first.pause().stop().destroy();
        PdfNotesActivity again = reader(intent).get();
        assertEquals("page 3 of 3", page(again));
        assertTrue(Screens.texts(again.findViewById(R.id.coordinator))
                .contains(StringTable.decodeString(6320504539508778403L)));
    }

    @Test
    public void bookmarksToggleStaySortedAcrossARestartAndJump() throws IOException {
        Intent intent = readOffline();
        ActivityController<PdfNotesActivity> first = reader(intent);
        PdfNotesActivity activity = first.get();
        choose(activity, R.id.show_bookmarksmenu);
        assertEquals(Collections.emptyList(), Screens.texts(activity.findViewById(R.id.recyclerView)));
        // Trace: at index 2 the bookmark is toggled on, off and on again, then page index 0 is
        // added. The set is {2, 0}, added in that order.
        jump(activity, 2);
        assertFalse(bookmarked(activity));
        choose(activity, R.id.action_bookmarkmenu);
        assertTrue(bookmarked(activity));
        choose(activity, R.id.action_bookmarkmenu);
        assertFalse(bookmarked(activity));
        choose(activity, R.id.action_bookmarkmenu);
        jump(activity, 0);
        choose(activity, R.id.action_bookmarkmenu);
        first.pause().stop().destroy();

        PdfNotesActivity again = reader(intent).get();
        // Stored sorted as [0, 2] in preferences named by the hash of "ch1.pdf", under a key from
        // StringTable.
        assertEquals(Arrays.asList(0, 2), AppUtilsKt.getIntArray(
                again.getSharedPreferences(String.valueOf("ch1.pdf".hashCode()), 0),
                StringTable.decodeString(6320503611795842467L)));
        choose(again, R.id.show_bookmarksmenu);
        // The list shows one-based page numbers, so indices 0 and 2 appear as "1" and "3".
        assertEquals(Arrays.asList("1", "3"), Screens.texts(again.findViewById(R.id.recyclerView)));
        Screens.tap(again, "3");
        // Tapping "3" jumps to index 2, and the bookmark item is checked there.
        assertEquals("page 3 of 3", page(again));
        assertTrue(bookmarked(again));
    }

    private static int ink(Activity activity) {
        return ((TextView) activity.findViewById(R.id.pdfView)).getCurrentTextColor();
    }

    @Test
    public void nightModeReloadsTheDocumentAtTheCurrentPage() throws IOException {
        PdfNotesActivity activity = reader(readOffline()).get();
        jump(activity, 1);
        // The file is replaced with 5 pages before the toggle. "page 2 of 5" proves the document
        // was read again from disk while keeping index 1.
        makePdf(readerFile(), 5);
        choose(activity, R.id.action_night);
        assertEquals("page 2 of 5", page(activity));
        assertEquals(Color.WHITE, ink(activity));
        // The night item's title changes with each toggle; both titles come from StringTable.
        assertEquals(StringTable.decodeString(6320500446404945315L),
                menu(activity).findItem(R.id.action_night).getTitle().toString());
        choose(activity, R.id.action_night);
        assertEquals(Color.BLACK, ink(activity));
        assertEquals(StringTable.decodeString(6320500227361613219L),
                menu(activity).findItem(R.id.action_night).getTitle().toString());
    }

    @Test
    public void theOtherReaderTogglesNightRenderingToo() throws IOException {
        // The same intent is pointed at PdfActivity. That reader joins its path with a different
        // separator string, so it needs its own 3-page copy.
        Intent intent = readOffline().setClass(RuntimeEnvironment.getApplication(), PdfActivity.class);
        makePdf(new File(RuntimeEnvironment.getApplication().getFilesDir().getPath() + AppConfig.INSTANCE.dataDirPrefix()
                + TITLE + StringTable.decodeString(6320511578960176547L) + "ch1.pdf"), 3);
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, intent).setup().visible().get();
        Screens.layout(activity);
        assertEquals(Color.BLACK, ink(activity));
        choose(activity, R.id.action_night);
        assertEquals(Color.WHITE, ink(activity));
        choose(activity, R.id.action_night);
        assertEquals(Color.BLACK, ink(activity));
    }

    @Test
    public void distractionFreeHidesTheToolbarUntilBackAndASecondBackCloses() throws IOException {
        PdfNotesActivity activity = reader(readOffline()).get();
        View toolbar = activity.findViewById(R.id.toolbar);
        View decor = activity.getWindow().getDecorView();
        choose(activity, R.id.distraction_free);
        assertEquals(View.GONE, toolbar.getVisibility());
        // The system UI flags must equal exactly FULLSCREEN, with no other bit set.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
        // The first back leaves distraction-free mode and clears the flags without closing. Only
        // the second back finishes the screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(0, decor.getSystemUiVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingFileIsToldInAToastAndClosesTheScreen() throws IOException {
        Intent intent = readOffline();
        // Only the reader's copy is deleted, after the tap. delete() returning true proves a file
        // was at the path the reader uses.
        assertTrue(readerFile().delete());
        PdfNotesActivity activity = reader(intent).get();
        assertEquals(StringTable.decodeString(6320499832224621987L), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
