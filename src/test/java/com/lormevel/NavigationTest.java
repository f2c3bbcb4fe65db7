/*
 * Robolectric tests that walk the app's screens as a user would: from the splash screen to the
 * series list, then class, subject and chapter screens. Each step taps a card by its exact text,
 * takes the intent the screen started, checks the target class and opens that activity with the
 * intent. Helpers chain these steps. main() opens the first screen, tapInto() moves one level
 * down, and startedBy() reports which activity a tap launches. Card counts come from
 * Screens.texts, so they count visible non-empty text views and not adapter items.
 */
package com.lormevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevel.chapters.MlActivity;
import com.lormevel.frank.FrankActivity;
import com.lormevel.hindi.ICSChindiActivity;
import com.lormevel.icscSol6.Icscsol6Activity;
import com.lormevel.treasure.TreasureTroveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Screens.find matches the whole text with contentEquals, so this must equal the first main
     * card character for character, including the space before the line break.
     */
    private static final String SELINA = "Selina Publishers Solutions \n (Class 6 - Class 10)";

    /**
     * Collects texts in view order. A card that shows several texts adds several entries, so a
     * size equals the card count only while each card shows one text.
     */
    private static List<String> cards(Activity activity) {
        return Screens.texts(activity.findViewById(R.id.recycler_view_main));
    }

    private static MainActivity main() {
        // setup() runs create, start and resume. The assertion needs the splash to finish and
        // start MainActivity within that call, with no delayed step.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return Screens.follow(splash, MainActivity.class);
    }

    @Test
    public void splashOpensTheMainScreenWithEightSeries() {
        MainActivity main = main();
        // The trailing space is part of the expected title; trimming it in the resource fails this
        // check.
        assertEquals("All ICSE Solutions ", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        List<String> cards = cards(main);
        assertEquals(8, cards.size());
        assertEquals(SELINA, cards.get(0));
        // Index 7 is the last of the eight series cards.
        assertEquals("Allied Solutions \n (Class 6 - Class 10) ", cards.get(7));
    }

    @Test
    public void selinaPathReachesTheClassTenMathsChapters() {
        NotesActivity notes = tapInto(main(), SELINA, NotesActivity.class);
        assertEquals(Arrays.asList("Class 10 Selina Solutions", "Class 9 Selina Solutions", "Class 8 Selina Solutions",
                "Class 7 Selina Solutions", "Class 6 Selina Solutions"), cards(notes));
        InsideNotes_Activity subjects = tapInto(notes, "Class 10 Selina Solutions", InsideNotes_Activity.class);
        assertEquals(Arrays.asList("Class 10 Selina Maths", "Class 10 Selina Physics", "Class 10 Selina Chemistry",
                "Class 10 Selina Biology"), cards(subjects));
        // Class 10 Selina Maths opens the chapter list activity, not a further subject screen.
        Icscsol6Activity chapters = tapInto(subjects, "Class 10 Selina Maths", Icscsol6Activity.class);
        RecyclerView list = chapters.findViewById(R.id.recycler_view_main);
        // The adapter holds 25 items. The texts list is longer, because each chapter row shows its
        // unit, title, Download and Online texts, as the next assertion shows.
        assertEquals(25, list.getAdapter().getItemCount());
        List<String> rows = Screens.texts(list);
        assertEquals(Arrays.asList("Unit 1", " Value Added Tax", "Download", "Online"), rows.subList(0, 4));
        // Third from the end is the last row's title, since its two button texts follow it.
        assertEquals("Probability", rows.get(rows.size() - 3));
        assertEquals("Class 10 Selina Maths", ((TextView) chapters.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void eachSeriesOpensItsOwnChapterScreen() {
        // The first argument indexes the live main list (1 is the second card); the class and
        // subject card texts must then appear on the next two screens.
        assertEquals(FrankActivity.class, chapterScreen(1, "Class 9 Frank Solutions", "Class 9 Frank Physics"));
        assertEquals(MlActivity.class, chapterScreen(2, "Class 8 ML Aggarwal Solutions", "Class 8 ML Aggarwal Maths"));
        // For these series the class card starts the chapter screen directly, with no subject
        // level.
        assertEquals(TreasureTroveActivity.class, seriesCard(3, "Treasure Trove Poems Solutions"));
        assertEquals(ICSChindiActivity.class, seriesCard(4, "Class 6 Geography Voyage Solutions"));
        // Series 6 has the same chapter screen as series 4; the card text is compared in
        // Devanagari as shown.
        assertEquals(ICSChindiActivity.class, seriesCard(6, "नया रास्ता"));
    }

    @Test
    public void alliedClassTenListsItsChemistryUnits() {
        NotesActivity notes = tapInto(main(), "Allied Solutions \n (Class 6 - Class 10) ", NotesActivity.class);
        ICSChindiActivity chapters = tapInto(notes, "Class 10 Allied Chemistry Solutions", ICSChindiActivity.class);
        List<String> rows = Screens.texts(chapters.findViewById(R.id.recycler_view_main));
        assertEquals(Arrays.asList("Unit 1", "Periodic Table \u2013 Periodic Properties and Variations of Properties"),
                rows.subList(0, 2));
        assertEquals(9, ((RecyclerView) chapters.findViewById(R.id.recycler_view_main)).getAdapter().getItemCount());
    }

    @Test
    public void eachSeriesAndClassShowsItsCardSet() {
        // classCards[s] is the number of class cards NotesActivity shows when the view-mode extra
        // is s. For example, series 0 (Selina) gives 5, the five classes listed in the Selina path
        // test.
        int[] classCards = {5, 2, 3, 2, 4, 8, 3, 5};
        for (int series = 0; series < classCards.length; series++) {
            Intent intent = new Intent().putExtra(AppConfig.INSTANCE.viewModeKey(), series);
            assertEquals("series " + series, classCards[series], cards(Screens.open(NotesActivity.class, intent)).size());
        }
        // subjectCards[s][g] is the count InsideNotes_Activity shows with list type s and view
        // mode g. For example, {4, 4, 4, 4, 4, 0} gives four subjects for each of Selina's five
        // classes, and an index past them gives none.
        int[][] subjectCards = {{4, 4, 4, 4, 4, 0}, {4, 4, 0}, {1, 1, 1, 0}};
        for (int series = 0; series < subjectCards.length; series++) {
            for (int grade = 0; grade < subjectCards[series].length; grade++) {
                Intent intent = new Intent().putExtra(AppConfig.INSTANCE.listTypeKey(), series)
                        .putExtra(AppConfig.INSTANCE.viewModeKey(), grade);
                assertEquals("series " + series + " class " + grade, subjectCards[series][grade],
                        cards(Screens.open(InsideNotes_Activity.class, intent)).size());
            }
        }
    }

    @Test
    public void aSeriesCardOpensItsClassesWhenALoadedAdFailsToShow() {
        MainActivity main = main();
        // A BookFragment is added to the main frame and laid out so that its view exists before
        // failingAd replaces its interstitialAd field by reflection.
        BookFragment books = new BookFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_Frame, books).commit();
        Screens.layout(main);
        Screens.FailingAd ad = Screens.failingAd(books);
        // Two taps. The loaded ad fails to show, yet each tap must still start NotesActivity.
        // getNextStartedActivity removes the intent it returns, so each pass checks a new start.
        for (int tap = 0; tap < 2; tap++) {
            Screens.click(books.requireView(), SELINA);
            assertEquals(NotesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Across both taps show() was reached once, so after the failure the second tap goes
        // straight to the classes.
        assertEquals(1, ad.shown);
    }

    @Test
    public void cardsAreNotAddedAgainWhenAFragmentMakesItsViewAgain() {
        NotesActivity host = Screens.open(NotesActivity.class, new Intent());
        // With an empty Bundle the expected counts match Selina's: 5 class cards for MainFragment
        // and 4 subject cards for SubjectFragment.
        Fragment[] fragments = {new MainFragment(), new SubjectFragment()};
        int[] selinaCards = {5, 4};
        for (int i = 0; i < fragments.length; i++) {
            fragments[i].setArguments(new Bundle());
            host.getSupportFragmentManager().beginTransaction().add(R.id.main_Frame, fragments[i]).commit();
            Screens.layout(host);
            // Calls onViewCreated a second time on the same view, as when a fragment builds its
            // view again. The count must stay unchanged rather than double.
            fragments[i].onViewCreated(fragments[i].requireView(), null);
            Screens.layout(host);
            assertEquals(selinaCards[i], Screens.texts(fragments[i].requireView()).size());
        }
    }

    private static Class<?> seriesCard(int series, String card) {
        MainActivity main = main();
        // The card text is read from the main list, so these helpers follow whatever order it
        // shows.
        NotesActivity notes = tapInto(main, cards(main).get(series), NotesActivity.class);
        return startedBy(notes, card);
    }

    private static Class<?> chapterScreen(int series, String classCard, String subjectCard) {
        MainActivity main = main();
        NotesActivity notes = tapInto(main, cards(main).get(series), NotesActivity.class);
        InsideNotes_Activity subjects = tapInto(notes, classCard, InsideNotes_Activity.class);
        return startedBy(subjects, subjectCard);
    }

    /**
     * Taps the card, resolves the started class by name and opens it with the same intent, so a
     * crash in its onCreate fails the test. If the tap starts nothing, next is null and the call
     * throws NullPointerException.
     */
    private static Class<?> startedBy(Activity activity, String card) {
        Screens.tap(activity, card);
        Intent next = shadowOf(activity).getNextStartedActivity();
        try {
            Class<?> type = Class.forName(next.getComponent().getClassName());
            Screens.open(type.asSubclass(Activity.class), next);
            return type;
        } catch (ClassNotFoundException e) {
            // Turns a class name with no loadable class into a test failure.
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T tapInto(Activity from, String card, Class<T> type) {
        Screens.tap(from, card);
        return Screens.follow(from, type);
    }
}
