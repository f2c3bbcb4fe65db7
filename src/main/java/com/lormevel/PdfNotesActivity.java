/*
 * Displays a PDF stored under the app's files directory, with per-document bookmarks, night-mode
 * rendering and a full-screen reading mode. onCreate builds the file path from intent extras,
 * restores the last page read and the bookmark list, and hides the bookmark bottom sheet. The
 * document is first loaded from onCreateOptionsMenu, after optionsMenu is stored, because
 * onPageChanged and toggleBookmark both read the menu. Bookmarks are held in two parallel lists:
 * zero-based page indices kept in ascending order, and their one-based labels shown in the bottom
 * sheet grid. The last page is saved in onPause to a shared preferences file keyed by the PDF
 * path, while bookmarks go to a preferences file named after the document name's hash.
 */
package com.lormevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import app.strings.StringTable;
import com.lormevel.chapters2.BottomSheetAdapter;
import com.lormevel.chapters3.ItemActions;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements both PDF listener interfaces so that loadPdf can pass the activity itself as the
 * page-change and error callback.
 */
public final class PdfNotesActivity extends AppCompatActivity implements OnErrorListener, OnPageChangeListener {
    /**
     * Stays null until showBookmarks first builds the grid. toggleBookmark notifies it only when
     * it exists, so bookmarking before the sheet is opened updates just the lists.
     */
    private BottomSheetAdapter pageAdapter;
    /**
     * The decimal hashCode of documentName; a name hashing to 12345 opens the preferences file
     * "12345". Two names with equal hashes share one bookmark file.
     */
    private String prefsName;
    private SharedPreferences prefs;
    /**
     * One-based display labels, rebuilt from bookmarkedPages each time that list changes. Position
     * i in both lists names the same page, and the grid click handler relies on this when it maps
     * a tapped position back to a page.
     */
    private ArrayList<String> bookmarkLabels = new ArrayList<>();
    /**
     * Zero-based page indices in ascending order. They are loaded in loadPreferences and written
     * back in full by toggleBookmark.
     */
    private ArrayList<Integer> bookmarkedPages = new ArrayList<>();
    /**
     * onCreate replaces it with the full path of the PDF, so each file keeps its own saved page in
     * the shared last-page preferences.
     */
    private String pageKey = StringTable.decodeString(6320498513669662115L);
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private String documentName;
    private String password;
    /**
     * Assigned in onCreate; loadPdf and onError throw an uninitialized-property exception if it is
     * still null.
     */
    private File pdfFile;
    /**
     * Zero-based. onPageChanged updates it and onCreate restores it; toggleNightMode reloads at
     * this page and onPause saves it.
     */
    private int currentPage;
    /**
     * Set by enterDistractionFree and cleared by onBackPressed, which checks it to restore the
     * toolbar instead of leaving the screen.
     */
    private boolean distractionFree;
    /**
     * Whether the current render uses night colours. It is first read from the dark-theme setting
     * in onCreateOptionsMenu, then flipped by toggleNightMode.
     */
    private boolean nightMode;
    /**
     * Set in onCreateOptionsMenu. Any method that touches menu items throws an
     * uninitialized-property exception if it runs before then.
     */
    private Menu optionsMenu;
    /**
     * Maps view ids to views; created on first use by findCachedView.
     */
    private HashMap viewCache;

    static {
        // decoded values are not used
        StringTable.decodeString(6320498509374694819L);
        StringTable.decodeString(6320498470719989155L);
    }

    /**
     * These static accessors let the anonymous listeners in setupBookmarkList read private state
     * through an explicit activity reference.
     */
    public static final ArrayList getBookmarkedPages(PdfNotesActivity activity) {
        return activity.bookmarkedPages;
    }

    /**
     * Throws if setupBottomSheet has not yet stored the behavior.
     */
    public static final BottomSheetBehavior getBottomSheetBehavior(PdfNotesActivity activity) {
        BottomSheetBehavior<View> behavior = activity.bottomSheetBehavior;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320498440655218083L));
            throw null;
        }
        return behavior;
    }

    /**
     * Adds or removes the visible page, rebuilds the labels, refreshes the grid, shows a snackbar,
     * sets the bookmark menu item's checked state and title, and finally persists the whole list.
     */
    private final void toggleBookmark() {
        PDFView pdfView = (PDFView) findCachedView(ViewIds.pdfView);
        Intrinsics.checkNotNullExpressionValue(pdfView, StringTable.decodeString(6320502357665392035L));
        int currentPage = pdfView.getCurrentPage();
        MenuItem titleItem;
        long titleKey;
        // The int is autoboxed to Integer, so contains compares page values.
        if (bookmarkedPages.contains(currentPage)) {
            // Integer.valueOf selects remove(Object). Passing the raw int would call remove(int
            // index) and drop whatever page sits at that position instead.
            bookmarkedPages.remove(Integer.valueOf(currentPage));
            // Removing an element keeps the list sorted, so the labels are rebuilt in order; for
            // example, pages [0, 4, 9] minus 4 give the labels "1" and "10".
            bookmarkLabels.clear();
            for (int pageNumber : bookmarkedPages) {
                bookmarkLabels.add(String.valueOf(pageNumber + 1));
            }
            RecyclerView.Adapter adapter = pageAdapter;
            if (adapter != null) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320502323305653667L));
                    throw null;
                }
            }
            CoordinatorLayout layout = (CoordinatorLayout) findCachedView(ViewIds.coordinatorLayout);
            Intrinsics.checkNotNullExpressionValue(layout, StringTable.decodeString(6320502241701275043L));
            // The snackbar shows the one-based page number between two decoded fragments, so page
            // index 4 appears as 5.
            AppUtilsKt.snackbar(this, layout,
                    StringTable.decodeString(6320502134327092643L) + (currentPage + 1) + StringTable.decodeString(6320502108557288867L));
            Menu menu = optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320502031247877539L));
                throw null;
            }
            MenuItem bookmarkItem = menu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(bookmarkItem, StringTable.decodeString(6320502001183106467L));
            bookmarkItem.setChecked(false);
            Menu titleMenu = optionsMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320501820794480035L));
                throw null;
            }
            titleItem = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(titleItem, StringTable.decodeString(6320501790729708963L));
            // titleKey records which decoded string becomes the menu title once both branches meet
            // below.
            titleKey = 6320501610341082531L;
        } else {
            bookmarkedPages.add(Integer.valueOf(currentPage));
            // Sorting after the append keeps the order ascending; for example, [2, 7] plus 5
            // becomes [2, 5, 7], with labels "3", "6" and "8". This keeps grid positions pointing
            // at the right pages.
            Collections.sort(bookmarkedPages);
            bookmarkLabels.clear();
            for (int pageNumber : bookmarkedPages) {
                bookmarkLabels.add(String.valueOf(pageNumber + 1));
            }
            RecyclerView.Adapter adapter = pageAdapter;
            if (adapter != null) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320501558801474979L));
                    throw null;
                }
            }
            CoordinatorLayout layout = (CoordinatorLayout) findCachedView(ViewIds.coordinatorLayout);
            Intrinsics.checkNotNullExpressionValue(layout, StringTable.decodeString(6320501477197096355L));
            AppUtilsKt.snackbar(this, layout,
                    StringTable.decodeString(6320501369822913955L) + (currentPage + 1) + StringTable.decodeString(6320501344053110179L));
            Menu menu = optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320501275333633443L));
                throw null;
            }
            MenuItem bookmarkItem = menu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(bookmarkItem, StringTable.decodeString(6320501245268862371L));
            bookmarkItem.setChecked(true);
            Menu titleMenu = optionsMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320501064880235939L));
                throw null;
            }
            titleItem = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(titleItem, StringTable.decodeString(6320501034815464867L));
            titleKey = 6320500854426838435L;
        }
        titleItem.setTitle(StringTable.decodeString(titleKey));
        SharedPreferences preferences = prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320500807182198179L));
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, StringTable.decodeString(6320500751347623331L));
        // The whole list is written under a single key through AppUtilsKt.putIntArray, the same
        // key loadPreferences reads. apply() commits the change asynchronously.
        AppUtilsKt.putIntArray(editor, StringTable.decodeString(6320503611795842467L), bookmarkedPages).apply();
    }

    /**
     * Hides the toolbar and sets the full-screen system UI flag. onBackPressed undoes both while
     * distractionFree is set.
     */
    private final void enterDistractionFree() {
        CoordinatorLayout layout = (CoordinatorLayout) findCachedView(ViewIds.coordinatorLayout);
        Intrinsics.checkNotNullExpressionValue(layout, StringTable.decodeString(6320500180116972963L));
        AppUtilsKt.snackbar(this, layout, StringTable.decodeString(6320500072742790563L));
        ViewGroup toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, StringTable.decodeString(6320499978253510051L));
        toolbar.setVisibility(View.GONE);
        setFullscreenFlags();
        distractionFree = true;
    }

    /**
     * Re-renders the document at currentPage with the opposite night setting and retitles the
     * night menu item. The field changes only after the reload and the title update.
     */
    private final void toggleNightMode() {
        boolean enabled;
        MenuItem nightItem;
        long titleKey;
        if (!nightMode) {
            int page = currentPage;
            enabled = true;
            reloadPdf(page, true);
            Menu menu = optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320500626793571747L));
                throw null;
            }
            nightItem = menu.findItem(R.id.action_night);
            Intrinsics.checkNotNullExpressionValue(nightItem, StringTable.decodeString(6320500596728800675L));
            titleKey = 6320500446404945315L;
        } else {
            int page = currentPage;
            enabled = false;
            reloadPdf(page, false);
            Menu menu = optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320500407750239651L));
                throw null;
            }
            nightItem = menu.findItem(R.id.action_night);
            Intrinsics.checkNotNullExpressionValue(nightItem, StringTable.decodeString(6320500377685468579L));
            titleKey = 6320500227361613219L;
        }
        nightItem.setTitle(StringTable.decodeString(titleKey));
        nightMode = enabled;
    }

    private final void setFullscreenFlags() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, StringTable.decodeString(6320499943893771683L));
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, StringTable.decodeString(6320499913829000611L));
        // 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar; onBackPressed resets
        // the flags to 0.
        decorView.setSystemUiVisibility(4);
    }

    /**
     * Opens this document's own preferences file and loads its bookmark list. It throws if
     * documentName is null, so onCreate calls it only after reading the file name extra.
     */
    private final void loadPreferences() {
        String documentName = this.documentName;
        if (documentName != null) {
            prefsName = String.valueOf(documentName.hashCode());
            SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, StringTable.decodeString(6320503886673749411L));
            prefs = sharedPreferences;
            SharedPreferences prefs = this.prefs;
            if (prefs != null) {
                bookmarkedPages = AppUtilsKt.getIntArray(prefs, StringTable.decodeString(6320503611795842467L));
                // Sorting on load guarantees ascending order, which the in-place rebuilds in
                // toggleBookmark depend on.
                Collections.sort(bookmarkedPages);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320503667630417315L));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320503963983160739L));
        throw null;
    }

    /**
     * The title shown in the toolbar comes from the intent's chapter name extra, when one is
     * present.
     */
    private final void setupToolbar(Bundle savedInstanceState) {
        // The toolbar becomes the action bar. Its built-in title is switched off below, so the
        // visible heading is the separate toolbarTitle TextView.
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ((Toolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayShowHomeEnabled(true);
        }
        ActionBar showTitleActionBar = getSupportActionBar();
        if (showTitleActionBar != null) {
            showTitleActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar titleActionBar = getSupportActionBar();
        if (titleActionBar != null) {
            // Because setDisplayShowTitleEnabled(false) was called above, this title is set but
            // not displayed.
            titleActionBar.setTitle(StringTable.decodeString(6320504290400675235L));
        }
        Intent intent = getIntent();
        // When the chapter name extra is absent, toolbarTitle keeps the text the layout gives it.
        if (intent.getStringExtra(AppConfig.INSTANCE.chapterNameKey()) != null) {
            TextView view = (TextView) findCachedView(ViewIds.toolbarTitle);
            Intrinsics.checkNotNullExpressionValue(view, StringTable.decodeString(6320504286105707939L));
            view.setText(getIntent().getStringExtra(AppConfig.INSTANCE.chapterNameKey()));
        }
    }

    /**
     * Each load, including a night-mode toggle, builds a fresh configurator from the file through
     * loadPdf.
     */
    private final void reloadPdf(int page, boolean nightMode) {
        loadPdf(page, nightMode);
    }

    private final void setupBottomSheet() {
        // The behavior is attached to the CardView sheet and starts hidden; setupBookmarkList
        // expands it later.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((CardView) findCachedView(ViewIds.bottomSheet));
        Intrinsics.checkNotNullExpressionValue(behavior, StringTable.decodeString(6320503573141136803L));
        bottomSheetBehavior = behavior;
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320503405637412259L));
            throw null;
        }
    }

    /**
     * Both branches build the same configurator except for the nightMode flag: password, start
     * page, this activity as page listener, annotation rendering and a new scroll handle. The
     * shared tail adds the error listener and calls load(). The password is reassigned from a
     * decoded string on every call.
     */
    private final void loadPdf(int page, boolean nightMode) {
        password = app.strings.StringTable.decodeString(6320504397774857635L);
        PDFView.Configurator pdfBuilder;
        DefaultScrollHandle scrollHandler;
        if (nightMode) {
            PDFView view = (PDFView) findCachedView(ViewIds.pdfView);
            File pdfFile = this.pdfFile;
            if (pdfFile != null) {
                pdfBuilder = view.fromFile(pdfFile);
                pdfBuilder.password(password);
                // defaultPage takes a zero-based index, the same scale as currentPage and
                // onPageChanged.
                pdfBuilder.defaultPage(page);
                pdfBuilder.onPageChange(this);
                pdfBuilder.nightMode(true);
                pdfBuilder.enableAnnotationRendering(true);
                scrollHandler = new DefaultScrollHandle(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320504341940282787L));
                throw null;
            }
        } else {
            PDFView view = (PDFView) findCachedView(ViewIds.pdfView);
            File pdfFile = this.pdfFile;
            if (pdfFile != null) {
                pdfBuilder = view.fromFile(pdfFile);
                pdfBuilder.password(password);
                pdfBuilder.defaultPage(page);
                pdfBuilder.onPageChange(this);
                pdfBuilder.nightMode(false);
                pdfBuilder.enableAnnotationRendering(true);
                scrollHandler = new DefaultScrollHandle(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320504316170479011L));
                throw null;
            }
        }
        pdfBuilder.scrollHandle(scrollHandler);
        pdfBuilder.onError(this);
        pdfBuilder.load();
    }

    /**
     * Each opening of the grid builds a new label list and a new adapter from the current pages;
     * pages [0, 11] give the labels "1" and "12".
     */
    private final void showBookmarks() {
        bookmarkLabels = new ArrayList<>();
        for (int pageNumber : bookmarkedPages) {
            bookmarkLabels.add(String.valueOf(pageNumber + 1));
        }
        setupBookmarkList();
    }

    private final void setupBookmarkList() {
        // The tapped position indexes bookmarkedPages, which is in the same order as the labels;
        // jumpTo with true animates the move.
        pageAdapter = new BottomSheetAdapter(bookmarkLabels, this, new BottomSheetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intrinsics.checkNotNullParameter(view, StringTable.decodeString(6320457556861527459L));
                PDFView pdfView = (PDFView) findCachedView(ViewIds.pdfView);
                Object pageObject = getBookmarkedPages(PdfNotesActivity.this).get(pos);
                Intrinsics.checkNotNullExpressionValue(pageObject, StringTable.decodeString(6320457535386690979L));
                pdfView.jumpTo(((Number) pageObject).intValue(), true);
            }
        });
        // Four columns, so five bookmarks fill one row and start a second.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        RecyclerView recycler = (RecyclerView) findCachedView(ViewIds.bookmarksRecycler);
        recycler.setHasFixedSize(true);
        RecyclerView adapterRecycler = (RecyclerView) findCachedView(ViewIds.bookmarksRecycler);
        Intrinsics.checkNotNullExpressionValue(adapterRecycler, StringTable.decodeString(6320503345507870115L));
        adapterRecycler.setLayoutManager(manager);
        RecyclerView adapterRecycler2 = (RecyclerView) findCachedView(ViewIds.bookmarksRecycler);
        Intrinsics.checkNotNullExpressionValue(adapterRecycler2, StringTable.decodeString(6320503259608524195L));
        BottomSheetAdapter adapter = pageAdapter;
        if (adapter != null) {
            adapterRecycler2.setAdapter(adapter);
            BottomSheetBehavior<View> behavior = bottomSheetBehavior;
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                TextView summaryView;
                String summary;
                long summaryKey;
                // The empty and non-empty cases select different decoded format strings for the
                // summary line.
                if (bookmarkLabels.isEmpty()) {
                    summaryView = (TextView) findCachedView(ViewIds.bookmarksSummary);
                    Intrinsics.checkNotNullExpressionValue(summaryView, StringTable.decodeString(6320503031975257507L));
                    StringCompanionObject companion = StringCompanionObject.INSTANCE;
                    summary = String.format(StringTable.decodeString(6320502976140682659L),
                            Arrays.copyOf(new Object[]{StringTable.decodeString(6320502963255780771L)}, 1));
                    summaryKey = 6320502907421205923L;
                } else {
                    summaryView = (TextView) findCachedView(ViewIds.bookmarksSummary);
                    Intrinsics.checkNotNullExpressionValue(summaryView, StringTable.decodeString(6320502739917481379L));
                    StringCompanionObject companion = StringCompanionObject.INSTANCE;
                    summary = String.format(StringTable.decodeString(6320502684082906531L),
                            Arrays.copyOf(new Object[]{StringTable.decodeString(6320502671198004643L)}, 1));
                    summaryKey = 6320502585298658723L;
                }
                Intrinsics.checkNotNullExpressionValue(summary, StringTable.decodeString(summaryKey));
                summaryView.setText(summary);
                BottomSheetBehavior<View> sheetBehavior = bottomSheetBehavior;
                if (sheetBehavior != null) {
                    // The callback only reacts to state changes; onSlide merely checks its
                    // argument.
                    sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onSlide(View bottomSheet, float slideOffset) {
                            Intrinsics.checkNotNullParameter(bottomSheet, StringTable.decodeString(6320498298921297315L));
                        }

                        @Override
                        @SuppressLint({"SwitchIntDef"})
                        public void onStateChanged(View bottomSheet, int newState) {
                            Intrinsics.checkNotNullParameter(bottomSheet, StringTable.decodeString(6320498286036395427L));
                            // a collapsed sheet is hidden completely
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                getBottomSheetBehavior(PdfNotesActivity.this).setState(BottomSheetBehavior.STATE_HIDDEN);
                            }
                        }
                    });
                    ((ImageView) findCachedView(ViewIds.closeBottomSheet)).setOnClickListener(new View.OnClickListener() {
                        // The close icon hides the sheet directly, so it is either expanded or
                        // gone.
                        @Override
                        public final void onClick(View it) {
                            getBottomSheetBehavior(PdfNotesActivity.this).setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320502417794934179L));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320503092104799651L));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320503173709178275L));
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the dark-theme flag first. The stored colour theme is applied only when dark theme
        // is off, and it is applied before super.onCreate and setContentView, so the inflated
        // layout already uses it.
        boolean darkTheme = getSharedPreferences(AppConfig.INSTANCE.prefsName(), Context.MODE_PRIVATE).getBoolean(AppConfig.INSTANCE.darkThemeKey(), false);
        if (!darkTheme) {
            SharedPreferences sharedPreferences = getSharedPreferences(AppConfig.INSTANCE.sharedPrefsName(), Context.MODE_PRIVATE);
            int themeColor = sharedPreferences.getInt(AppConfig.INSTANCE.colorKey(), 0);
            ItemActions.INSTANCE.applyTheme(this, themeColor);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setupToolbar(savedInstanceState);
        // The file name extra is required; checkNotNullExpressionValue throws when it is missing.
        String stringExtra = getIntent().getStringExtra(AppConfig.INSTANCE.fileNameKey());
        Intrinsics.checkNotNullExpressionValue(stringExtra, StringTable.decodeString(6320505140804199843L));
        documentName = stringExtra;
        String tag = StringTable.decodeString(6320504964710540707L);
        String docName = documentName;
        if (docName != null) {
            Log.d(tag, docName);
            File pdfFile = new File(getFilesDir().getPath() + StringTable.decodeString(6320504848746423715L) + documentName);
            StringBuilder pathBuilder = new StringBuilder();
            // The path is the files directory, then AppConfig's data prefix, the title extra, a
            // decoded separator and the document name.
            pathBuilder = pathBuilder.append(getFilesDir().getPath()).append(AppConfig.INSTANCE.dataDirPrefix());
            String filePath = pathBuilder.append(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey())).append(StringTable.decodeString(6320504762847077795L)).append(documentName).toString();
            this.pdfFile = new File(filePath);
            String key = this.pdfFile.toString();
            Intrinsics.checkNotNullExpressionValue(key, StringTable.decodeString(6320504689832633763L));
            // The full file path becomes the key for the saved page, so files that share a name in
            // different titles keep separate positions.
            pageKey = key;
            Log.d(StringTable.decodeString(6320504616818189731L), pageKey);
            // Defaults to 0, so a first open starts at the first page and skips the snackbar
            // below; a nonzero saved page shows it.
            currentPage = getSharedPreferences(StringTable.decodeString(6320504578163484067L), Context.MODE_PRIVATE).getInt(pageKey, 0);
            if (currentPage != 0) {
                Snackbar.make(findCachedView(ViewIds.coordinatorLayout), StringTable.decodeString(6320504539508778403L), Snackbar.LENGTH_SHORT).show();
            }
            // loadPreferences needs documentName, which is set above. setupBottomSheet must run
            // before showBookmarks can expand the sheet.
            loadPreferences();
            setupBottomSheet();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320504926055835043L));
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, StringTable.decodeString(6320504225976165795L));
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, StringTable.decodeString(6320504204501329315L));
        menuInflater.inflate(R.menu.menu_toolbar_pdf, menu);
        // The menu is stored before the PDF is loaded below, so the first onPageChanged callback
        // finds it set.
        optionsMenu = menu;
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.play_btn);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320504118601983395L));
            // The play item from the shared toolbar menu is hidden on this screen.
            item.setVisible(false);
            // The first load renders at night when the dark theme is stored.
            nightMode = getSharedPreferences(AppConfig.INSTANCE.prefsName(), Context.MODE_PRIVATE).getBoolean(AppConfig.INSTANCE.darkThemeKey(), false);
            // The first render happens here rather than in onCreate, and it starts at the restored
            // currentPage.
            reloadPdf(currentPage, nightMode);
            return true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320504148666754467L));
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, StringTable.decodeString(6320503985457997219L));
        // Home returns at once and unknown ids go to the superclass; every other handled item
        // breaks out to return true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_bookmarkmenu:
                toggleBookmark();
                break;
            case R.id.action_night:
                toggleNightMode();
                break;
            case R.id.action_share:
                ShareAppKt.SavethisScreen(this);
                break;
            case R.id.distraction_free:
                enterDistractionFree();
                break;
            case R.id.show_bookmarksmenu:
                showBookmarks();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current zero-based page under the file-path key in the shared last-page file;
        // onCreate reads it back.
        SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(6320504578163484067L), Context.MODE_PRIVATE).edit();
        editor.putInt(pageKey, currentPage);
        editor.apply();
    }

    /**
     * Caches misses too, as null, so an id missing from the layout is looked up again on each call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // The first Back in distraction-free mode only restores the toolbar and clears the system
        // UI flags; the next Back leaves the screen.
        if (distractionFree) {
            ViewGroup toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbar, StringTable.decodeString(6320498651108615587L));
            toolbar.setVisibility(View.VISIBLE);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, StringTable.decodeString(6320498616748877219L));
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, StringTable.decodeString(6320498586684106147L));
            decorView.setSystemUiVisibility(0);
            distractionFree = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, StringTable.decodeString(6320499840814556579L));
        if (t instanceof UnsatisfiedLinkError) {
            ShareAppKt.handleUnstatisfied(this);
        } else if (t instanceof IOException) {
            t.printStackTrace();
            Toast.makeText(this, StringTable.decodeString(6320499832224621987L), Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            File pdfFile = this.pdfFile;
            if (pdfFile != null) {
                ShareAppKt.sendErrorReport(this, pdfFile, t);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320499656130962851L));
                throw null;
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        MenuItem item;
        long titleKey;
        // The page arrives zero-based, the same scale as the stored bookmarks, so no conversion is
        // needed.
        if (bookmarkedPages.contains(page)) {
            Menu menu = optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320499630361159075L));
                throw null;
            }
            MenuItem bookmarkItem = menu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(bookmarkItem, StringTable.decodeString(6320499600296388003L));
            bookmarkItem.setChecked(true);
            Menu titleMenu = optionsMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320499419907761571L));
                throw null;
            }
            item = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320499389842990499L));
            titleKey = 6320499209454364067L;
        } else {
            Menu menu = optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320499162209723811L));
                throw null;
            }
            MenuItem bookmarkItem = menu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(bookmarkItem, StringTable.decodeString(6320499132144952739L));
            bookmarkItem.setChecked(false);
            Menu titleMenu = optionsMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320498951756326307L));
                throw null;
            }
            item = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320498921691555235L));
            titleKey = 6320498741302928803L;
        }
        item.setTitle(StringTable.decodeString(titleKey));
    }
}
