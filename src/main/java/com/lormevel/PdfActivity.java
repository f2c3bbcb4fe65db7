/*
 * Shows one PDF document with a saved reading position, per-document bookmarks, night rendering
 * and a distraction-free mode. onCreate applies the colour theme, builds the file path from intent
 * extras, restores the last page and the stored bookmarks, and hides the bookmark sheet. The first
 * render starts only in onCreateOptionsMenu, after the toolbar menu is stored in toolbarMenu,
 * because the page-change callback and the bookmark and night actions read that menu and throw
 * while it is unset. bookmarkPages holds zero-based page indices and bookmarkLabels holds the
 * matching one-based strings in the same order. The grid click handler relies on that shared
 * order.
 */
package com.lormevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class PdfActivity extends AppCompatActivity implements OnErrorListener, OnPageChangeListener {
    /**
     * Decimal hash of fileName, used as the name of this document's own preferences file; set by
     * loadPreferences.
     */
    private String prefsName;
    /**
     * Set once by setupBottomSheet during onCreate; getBottomSheet throws if it is read before
     * then.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Stays null until the bookmark grid is first shown, so toggleBookmark must skip the refresh
     * while it is null.
     */
    private BottomSheetAdapter bookmarkAdapter;
    /**
     * This document's own preferences, opened by loadPreferences; toggleBookmark writes the
     * bookmark list here.
     */
    private SharedPreferences preferencesStore;
    /**
     * Decides which theme toggleNightMode switches to; onCreateOptionsMenu seeds it from the
     * stored dark-theme flag.
     */
    private boolean nightModeOn;
    /**
     * Read by onBackPressed: while true, Back restores the toolbar and system bars instead of
     * leaving the screen.
     */
    private boolean distractionFreeOn;
    /**
     * The inflated toolbar menu, stored in onCreateOptionsMenu; every method that updates the
     * bookmark or night item reads it.
     */
    private Menu toolbarMenu;
    /**
     * Lazily created map from a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * Document to render; set in onCreate and required by loadPdf and by the error report in
     * onError.
     */
    private File pdfFile;
    private String fileName;
    /**
     * Reassigned on every loadPdf call before it is passed to the viewer.
     */
    private String password;
    /**
     * Zero-based current page: restored in onCreate, updated by onPageChanged, saved in onPause
     * and used as the start page when the document is reloaded.
     */
    private int pageIndex;

    /**
     * Key under which onPause saves the last page; onCreate replaces it with the full document
     * path.
     */
    private String currentFilePath = StringTable.decodeString(6320505355552564643L);
    /**
     * One-based labels shown in the bookmark grid, e.g. pages [0, 4] give labels ["1", "5"].
     */
    private ArrayList<String> bookmarkLabels = new ArrayList<>();
    /**
     * Zero-based bookmarked page indices, kept in ascending order by sorting after each add and
     * after loading.
     */
    private ArrayList<Integer> bookmarkPages = new ArrayList<>();

    static {
        StringTable.decodeString(6320505351257597347L);
        StringTable.decodeString(6320505312602891683L);
    }

    /**
     * Adds or removes the current page as a bookmark, refreshes the labels and an existing grid,
     * and shows a snackbar. It then syncs the bookmark menu item and saves the full list. Requires
     * toolbarMenu and preferencesStore to be set.
     */
    private void toggleBookmark() {
        PDFView pdfView = (PDFView) findCachedViewById(R.id.pdfView);
        Intrinsics.checkNotNullExpressionValue(pdfView, StringTable.decodeString(6320509199548294563L));
        int currentPage = pdfView.getCurrentPage();

        MenuItem menuItem;
        // Removing is chosen when the page is already bookmarked; otherwise the page is added.
        if (bookmarkPages.contains(currentPage)) {
            // Boxing matters here: remove(int) would drop the entry at that position, while
            // remove(Integer) drops the entry equal to the page number.
            bookmarkPages.remove(Integer.valueOf(currentPage));
            // The label list is cleared and refilled in place, not replaced, so the same list
            // object handed to the adapter in setupBookmarkGrid receives the new labels.
            bookmarkLabels.clear();
            for (Integer page : bookmarkPages) {
                bookmarkLabels.add(String.valueOf(page + 1));
            }

            // The adapter only exists after the bookmark grid has been opened once; before that
            // there is nothing to refresh.
            if (bookmarkAdapter != null) {
                if (bookmarkAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320509165188556195L));
                    throw null;
                }
                bookmarkAdapter.notifyDataSetChanged();
            }

            CoordinatorLayout coordinator = (CoordinatorLayout) findCachedViewById(R.id.coordinator);
            Intrinsics.checkNotNullExpressionValue(coordinator, StringTable.decodeString(6320509083584177571L));
            // Reports the page one-based, so page index 4 is shown as 5.
            AppUtilsKt.snackbar(this, coordinator,
                    StringTable.decodeString(6320508976209995171L) + (currentPage + 1) + StringTable.decodeString(6320508950440191395L));

            Menu optionsMenu = toolbarMenu;
            if (optionsMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320508873130780067L));
                throw null;
            }

            MenuItem item = optionsMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320508843066008995L));
            // Unchecking the item marks the current page as no longer bookmarked; onPageChanged
            // keeps the same state when the page changes.
            item.setChecked(false);

            Menu titleMenu = toolbarMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320508662677382563L));
                throw null;
            }
            menuItem = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(menuItem, StringTable.decodeString(6320508632612611491L));
            menuItem.setTitle(StringTable.decodeString(6320508452223985059L));
        } else {
            // Appending and then sorting keeps the list ascending, e.g. [2, 9] plus 5 gives [2, 5,
            // 9]. The labels built next follow that order.
            bookmarkPages.add(currentPage);
            Collections.sort(bookmarkPages);
            bookmarkLabels.clear();
            for (Integer page : bookmarkPages) {
                bookmarkLabels.add(String.valueOf(page + 1));
            }

            if (bookmarkAdapter != null) {
                if (bookmarkAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320508400684377507L));
                    throw null;
                }
                bookmarkAdapter.notifyDataSetChanged();
            }

            CoordinatorLayout coordinator = (CoordinatorLayout) findCachedViewById(R.id.coordinator);
            Intrinsics.checkNotNullExpressionValue(coordinator, StringTable.decodeString(6320508319079998883L));
            AppUtilsKt.snackbar(this, coordinator,
                    StringTable.decodeString(6320508211705816483L) + (currentPage + 1) + StringTable.decodeString(6320508185936012707L));

            Menu optionsMenu = toolbarMenu;
            if (optionsMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320508117216535971L));
                throw null;
            }

            MenuItem item = optionsMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320508087151764899L));
            // Checked state and title mirror what onPageChanged sets for a bookmarked page.
            item.setChecked(true);

            Menu titleMenu = toolbarMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320507906763138467L));
                throw null;
            }
            menuItem = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(menuItem, StringTable.decodeString(6320507876698367395L));
            menuItem.setTitle(StringTable.decodeString(6320507696309740963L));
        }

        // Persist the bookmarked pages of this document
        SharedPreferences preferences = preferencesStore;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320507649065100707L));
            throw null;
        }
        // The whole list is written under one key each time, replacing the stored copy; apply()
        // queues the write without blocking the UI thread.
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, StringTable.decodeString(6320507593230525859L));
        AppUtilsKt.putIntArray(editor, StringTable.decodeString(6320507507331179939L), bookmarkPages).apply();
    }

    /**
     * Shows a snackbar first, hides the toolbar, asks for fullscreen and sets the flag that
     * onBackPressed uses to undo these steps.
     */
    private void enterDistractionFree() {
        CoordinatorLayout coordinator = (CoordinatorLayout) findCachedViewById(R.id.coordinator);
        Intrinsics.checkNotNullExpressionValue(coordinator, StringTable.decodeString(6320507021999875491L));
        AppUtilsKt.snackbar(this, coordinator, StringTable.decodeString(6320506914625693091L));

        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, StringTable.decodeString(6320506820136412579L));
        toolbar.setVisibility(View.GONE);

        setFullscreenFlags();
        distractionFreeOn = true;
    }

    /**
     * Re-renders the document with the opposite theme at the current page, so the reader stays on
     * the same page. It updates the night item's title and stores the new state last. Requires
     * toolbarMenu.
     */
    private void toggleNightMode() {
        boolean isNight;
        if (!nightModeOn) {
            isNight = true;
            // Reloading is how the theme changes take effect: nightMode is only passed when a load
            // is configured.
            reloadDocument(pageIndex, true);

            Menu optionsMenu = toolbarMenu;
            if (optionsMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320507468676474275L));
                throw null;
            }

            MenuItem item = optionsMenu.findItem(R.id.action_night);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320507438611703203L));
            item.setTitle(StringTable.decodeString(6320507288287847843L));
        } else {
            isNight = false;
            reloadDocument(pageIndex, false);

            Menu optionsMenu = toolbarMenu;
            if (optionsMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320507249633142179L));
                throw null;
            }

            MenuItem item = optionsMenu.findItem(R.id.action_night);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320507219568371107L));
            item.setTitle(StringTable.decodeString(6320507069244515747L));
        }

        nightModeOn = isNight;
    }

    /**
     * Hides the status bar through the decor view; onBackPressed clears the flag again by passing
     * 0.
     */
    private void setFullscreenFlags() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, StringTable.decodeString(6320506785776674211L));

        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, StringTable.decodeString(6320506755711903139L));

        // 4 = SYSTEM_UI_FLAG_FULLSCREEN
        decorView.setSystemUiVisibility(4);
    }

    /**
     * Opens this document's own preferences and reads its saved bookmarks. fileName must be set
     * first, which onCreate does.
     */
    private void loadPreferences() {
        String name = fileName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320510805866063267L));
            throw null;
        }

        // Each document gets its own preferences file, named after the hash of its file name
        String hashedKey = String.valueOf(name.hashCode());
        prefsName = hashedKey;
        if (hashedKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320510767211357603L));
            throw null;
        }

        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = getSharedPreferences(hashedKey, 0);
        Intrinsics.checkNotNullExpressionValue(prefs, StringTable.decodeString(6320510728556651939L));
        preferencesStore = prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320510509513319843L));
            throw null;
        }
        // Replaces the whole list with the stored one, then sorts it so that label order and grid
        // positions match the page order.
        bookmarkPages = AppUtilsKt.getIntArray(prefs, StringTable.decodeString(6320510453678744995L));
        Collections.sort(bookmarkPages);
    }

    /**
     * Installs the toolbar as the action bar with an up arrow and no default title. The navigation
     * icon and the home item both lead to onBackPressed, so distraction-free mode is handled the
     * same way for each.
     */
    private void setupToolbar(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Toolbar navigationToolbar = (Toolbar) findCachedViewById(R.id.toolbar);
        navigationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
            titleActionBar.setTitle(StringTable.decodeString(6320511106513773987L));
        }

        // A chapter name passed in the intent becomes the toolbar title; without it the toolbar
        // keeps the title set above.
        if (getIntent().getStringExtra(AppConfig.INSTANCE.chapterNameKey()) != null) {
            Toolbar toolbar3 = (Toolbar) findCachedViewById(R.id.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbar3, StringTable.decodeString(6320511102218806691L));
            toolbar3.setTitle(getIntent().getStringExtra(AppConfig.INSTANCE.chapterNameKey()));
        }
    }

    /**
     * Single entry point for (re)rendering; both the first load and the night toggle go through it
     * with pageIndex as the target page.
     */
    private void reloadDocument(int targetPage, boolean useNightTheme) {
        loadPdf(targetPage, useNightTheme);
    }

    /**
     * Binds the behaviour to the bookmark card and starts it hidden; only setupBookmarkGrid
     * expands it.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from((CardView) findCachedViewById(R.id.bottomSheetCard));
        Intrinsics.checkNotNullExpressionValue(behavior, StringTable.decodeString(6320510415024039331L));
        bottomSheetBehavior = behavior;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320510247520314787L));
            throw null;
        }
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Always opens pdfFile, so onCreate must have set it. The two branches differ only in the
     * boolean passed to nightMode(), chosen by nightModeEnabled.
     */
    private void loadPdf(int defaultPage, boolean nightModeEnabled) {
        password = StringTable.decodeString(6320511213887956387L);
        if (nightModeEnabled) {
            PDFView pdfView = (PDFView) findCachedViewById(R.id.pdfView);
            File file = pdfFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320511158053381539L));
                throw null;
            }

            // The same options are applied in both branches: start page, password, page-change and
            // error callbacks to this activity, annotation rendering and a scroll handle. Only
            // nightMode differs.
            PDFView.Configurator pdfBuilder = pdfView.fromFile(file);
            pdfBuilder.password(password);
            pdfBuilder.defaultPage(defaultPage);
            // Routes page changes to onPageChanged, which keeps pageIndex and the bookmark item
            // current.
            pdfBuilder.onPageChange(this);
            pdfBuilder.nightMode(true);
            pdfBuilder.enableAnnotationRendering(true);
            pdfBuilder.scrollHandle(new DefaultScrollHandle(this));
            // Load failures go to onError, which picks the response by error type.
            pdfBuilder.onError(this);
            pdfBuilder.load();

        } else {
            PDFView pdfView = (PDFView) findCachedViewById(R.id.pdfView);
            File file = pdfFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320511132283577763L));
                throw null;
            }

            PDFView.Configurator pdfBuilder = pdfView.fromFile(file);
            pdfBuilder.password(password);
            pdfBuilder.defaultPage(defaultPage);
            pdfBuilder.onPageChange(this);
            pdfBuilder.nightMode(false);
            pdfBuilder.enableAnnotationRendering(true);
            pdfBuilder.scrollHandle(new DefaultScrollHandle(this));
            pdfBuilder.onError(this);
            pdfBuilder.load();

        }

    }

    /**
     * Builds a fresh one-based label list from bookmarkPages and opens the sheet with a new
     * adapter for it.
     */
    private void showBookmarks() {
        bookmarkLabels = new ArrayList<>();
        for (Integer page : bookmarkPages) {
            bookmarkLabels.add(String.valueOf(page + 1));
        }
        setupBookmarkGrid();
    }

    private void setupBookmarkGrid() {
        // A new adapter is created on every call, and it is this adapter that toggleBookmark later
        // refreshes.
        bookmarkAdapter = new BottomSheetAdapter

                (bookmarkLabels, this, new BottomSheetAdapter.OnItemClickListener() {


                    @Override
                     public void onItemClick(View view, int position) {
                         Intrinsics.checkNotNullParameter(view, StringTable.decodeString(6320474225629603235L));
                         PDFView pdfView = (PDFView) findCachedViewById(R.id.pdfView);
                         // The clicked position indexes bookmarkPages directly; this works only
                         // because the labels were built from that list in the same order. E.g.
                         // labels ["3", "8"] and a tap on position 1 jump to page index 7.
                         Integer num = getBookmarkedPages(PdfActivity.this).get(position);
                         Intrinsics.checkNotNullExpressionValue(num, StringTable.decodeString(6320474204154766755L));
                         // The second argument asks the viewer to animate the jump.
                         pdfView.jumpTo(num.intValue(), true);
                     }


                });

        // Lays the labels out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, StringTable.decodeString(6320510187390772643L));
        recyclerView2.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, StringTable.decodeString(6320510101491426723L));
        BottomSheetAdapter adapter = bookmarkAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320510015592080803L));
            throw null;
        }
        recyclerView3.setAdapter(adapter);

        BottomSheetBehavior<View> sheet = bottomSheetBehavior;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320509933987702179L));
            throw null;
        }
        // Expanding here is what makes the sheet visible; it starts hidden.
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The heading text differs for an empty and a non-empty bookmark list; both are built with
        // String.format from one argument.
        if (!bookmarkLabels.isEmpty()) {
            TextView titleView = (TextView) findCachedViewById(R.id.bookmarkTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, StringTable.decodeString(6320509581800383907L));
            Object[] objects = new Object[1];
            objects[0] = StringTable.decodeString(6320509513080907171L);
            String title = String.format(StringTable.decodeString(6320509525965809059L), Arrays.copyOf(objects, 1));
            Intrinsics.checkNotNullExpressionValue(title, StringTable.decodeString(6320509427181561251L));
            titleView.setText(title);


        } else {
            TextView titleView = (TextView) findCachedViewById(R.id.bookmarkTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, StringTable.decodeString(6320509873858160035L));
            Object[] objects = new Object[1];
            objects[0] = StringTable.decodeString(6320509805138683299L);
            String title = String.format(StringTable.decodeString(6320509818023585187L), Arrays.copyOf(objects, 1));
            Intrinsics.checkNotNullExpressionValue(title, StringTable.decodeString(6320509749304108451L));
            titleView.setText(title);
        }

        BottomSheetBehavior<View> dismissSheet = bottomSheetBehavior;
        if (dismissSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320509259677836707L));
            throw null;
        }
        // Sheet callback that watches for a drag down to the collapsed state.
        dismissSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, StringTable.decodeString(6320516762985702819L));
            }

            @Override
            @SuppressLint({"SwitchIntDef"})
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, StringTable.decodeString(6320516750100800931L));
                // A collapsed sheet is hidden instead
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Turning a collapsed state into hidden means a drag down closes the sheet
                    // completely instead of leaving a peeking strip.
                    getBottomSheet(PdfActivity.this).setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        ImageView closeButton = (ImageView) findCachedViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The close icon hides the sheet the same way a drag down does.
                getBottomSheet(PdfActivity.this).setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    /**
     * Looks up a view once and returns the cached instance after that. A lookup that finds nothing
     * stores null, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onPageChanged(int page, int total) {
        // Recorded first so that onPause and the night toggle use the newest page even if the menu
        // update below throws.
        pageIndex = page;
        MenuItem menuItem2;
        // contains boxes the page to Integer and compares by value against the stored indices.
        if (bookmarkPages.contains(page)) {
            Menu optionsMenu = toolbarMenu;
            if (optionsMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320506472244061603L));
                throw null;
            }

            MenuItem item = optionsMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320506442179290531L));
            // A bookmarked page shows a checked item and the bookmarked title, the same state
            // toggleBookmark sets after adding.
            item.setChecked(true);

            Menu titleMenu = toolbarMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320506261790664099L));
                throw null;
            }
            menuItem2 = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(menuItem2, StringTable.decodeString(6320506231725893027L));
            menuItem2.setTitle(StringTable.decodeString(6320506051337266595L));

        } else {

            Menu optionsMenu = toolbarMenu;
            if (optionsMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320506004092626339L));
                throw null;
            }

            MenuItem item = optionsMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320505974027855267L));
            // A page without a bookmark unchecks the item and shows the title used after removing
            // a bookmark.
            item.setChecked(false);

            Menu titleMenu = toolbarMenu;
            if (titleMenu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320505793639228835L));
                throw null;
            }
            menuItem2 = titleMenu.findItem(R.id.action_bookmarkmenu);
            Intrinsics.checkNotNullExpressionValue(menuItem2, StringTable.decodeString(6320505763574457763L));
            menuItem2.setTitle(StringTable.decodeString(6320505583185831331L));
        }
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringTable.decodeString(6320506682697459107L));
        // Picks a response by error type: a native-library link failure, an I/O failure, or
        // anything else.
        if (error instanceof UnsatisfiedLinkError) {
            // A missing or incompatible native library is handed to a separate handler instead of
            // being reported.
            ShareAppKt.handleUnstatisfied(this);
        } else if (error instanceof IOException) {
            error.printStackTrace();

            // I/O failures show a long toast and then leave. While distraction-free mode is on,
            // this onBackPressed only restores the toolbar, so the screen stays open.
            Toast.makeText(this, StringTable.decodeString(6320506674107524515L), Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            File file = pdfFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320506498013865379L));
                throw null;
            }
            // Any other error is reported together with the document that failed to load.
            ShareAppKt.sendErrorReport(this, file, error);
        }

    }

    @Override
    public void onBackPressed() {
        // While distraction-free mode is on, Back only restores the toolbar and clears the
        // fullscreen flag; a second Back leaves normally.
        if (distractionFreeOn) {
            Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbar, StringTable.decodeString(6320505492991518115L));
            toolbar.setVisibility(View.VISIBLE);

            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, StringTable.decodeString(6320505458631779747L));

            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, StringTable.decodeString(6320505428567008675L));

            // 0 clears every system UI visibility flag, including the fullscreen flag set earlier.
            decorView.setSystemUiVisibility(0);
            distractionFreeOn = false;
        } else {
            super.onBackPressed();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        // The colour theme is applied only when the dark-theme flag is absent or false. The stored
        // colour defaults to 0. It runs before setContentView, so any theme it sets applies to the
        // inflated layout.
        if (!getSharedPreferences(AppConfig.INSTANCE.prefsName(), Context.MODE_PRIVATE).getBoolean(AppConfig.INSTANCE.darkThemeKey(), false)) {
            SharedPreferences themePrefs = getSharedPreferences(AppConfig.INSTANCE.sharedPrefsName(), Context.MODE_PRIVATE);

            ItemActions.INSTANCE.applyTheme(this, themePrefs.getInt(AppConfig.INSTANCE.colorKey(), 0));

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setupToolbar(bundle);
        String stringExtra = getIntent().getStringExtra(AppConfig.INSTANCE.fileNameKey());
        // The file-name extra must be present; a null value fails this check and onCreate throws.
        Intrinsics.checkNotNullExpressionValue(stringExtra, StringTable.decodeString(6320511956917298595L));
        // Later steps depend on fileName, including the file path and the per-document preferences.
        fileName = stringExtra;

        String tag = StringTable.decodeString(6320511780823639459L);
        String name = fileName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320511742168933795L));
            throw null;
        }
        Log.d(tag, name);

        StringBuilder unusedPathBuilder = new StringBuilder();
        File filesDir = getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, StringTable.decodeString(6320511703514228131L));
        StringBuilder unusedPath = unusedPathBuilder.append(filesDir.getPath()).append(StringTable.decodeString(6320511664859522467L));
        String unusedName = fileName;
        if (unusedName == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320511656269587875L));
            throw null;
        }
        new File(unusedPath.append(unusedName).toString());

        StringBuilder pathBuilder = new StringBuilder();
        File filesDir2 = getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir2, StringTable.decodeString(6320511617614882211L));
        // The document lives under the app's files directory: files dir + data prefix + the title
        // extra + separator + file name.
        StringBuilder folderPath = pathBuilder.append(filesDir2.getPath()).append(AppConfig.INSTANCE.dataDirPrefix())
                .append(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey())).append(StringTable.decodeString(6320511578960176547L));
        String nameInFolder = fileName;
        if (nameInFolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320511570370241955L));
            throw null;
        }

        File file = new File(folderPath.append(nameInFolder).toString());
        pdfFile = file;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320511531715536291L));
            throw null;
        }

        String filePath = file.toString();
        Intrinsics.checkNotNullExpressionValue(filePath, StringTable.decodeString(6320511505945732515L));
        // The full path becomes the key for the saved page, so two documents with the same name in
        // different folders keep separate positions.
        currentFilePath = filePath;
        Log.d(StringTable.decodeString(6320511432931288483L), currentFilePath);

        // Restore the last read page of this document
        SharedPreferences pagePrefs = getSharedPreferences(StringTable.decodeString(6320511394276582819L), Context.MODE_PRIVATE);
        // Defaults to page 0 when nothing is saved for this path.
        pageIndex = pagePrefs.getInt(currentFilePath, 0);
        // The snackbar appears only when a later page was restored; a document last left on its
        // first page shows nothing. -1 is Snackbar.LENGTH_SHORT.
        if (pageIndex != 0) {
            Snackbar.make((CoordinatorLayout) findCachedViewById(R.id.coordinator), StringTable.decodeString(6320511355621877155L), -1).show();
        }
        // Must follow the fileName assignment, since the per-document preferences name is derived
        // from it.
        loadPreferences();
        // Creates the sheet behaviour here so getBottomSheet and setupBookmarkGrid can rely on it
        // later.
        setupBottomSheet();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, StringTable.decodeString(6320511067859068323L));

        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, StringTable.decodeString(6320511046384231843L));
        menuInflater.inflate(R.menu.menu_toolbar_pdf, menu);
        // Stored before the load below, because the page-change callback fired by that load reads
        // toolbarMenu.
        toolbarMenu = menu;
        if (menu == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320510990549656995L));
            throw null;
        }

        MenuItem item = menu.findItem(R.id.play_btn);
        Intrinsics.checkNotNullExpressionValue(item, StringTable.decodeString(6320510960484885923L));
        // The play button in this menu is always hidden on this screen.
        item.setVisible(false);

        // The document is first loaded here rather than in onCreate so that toolbarMenu is already
        // set when page callbacks read it. It renders at night when the dark theme is stored
        // (mode 0 is MODE_PRIVATE; a missing flag counts as false).
        nightModeOn = getSharedPreferences(AppConfig.INSTANCE.prefsName(), 0).getBoolean(AppConfig.INSTANCE.darkThemeKey(), false);
        reloadDocument(pageIndex, nightModeOn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, StringTable.decodeString(6320510827340899747L));
        // Every handled item returns true to consume the event; other ids fall through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_bookmarkmenu:
                toggleBookmark();
                return true;
            case R.id.action_night:
                toggleNightMode();
                return true;
            case R.id.action_share:
                // The share item hands this activity to a helper for saving or sharing the screen.
                ShareAppKt.SavethisScreen(this);
                return true;
            case R.id.distraction_free:
                enterDistractionFree();
                return true;
            case R.id.show_bookmarksmenu:
                showBookmarks();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Saves pageIndex under the document's full path each time the screen is paused, so the
        // next onCreate reopens at that page.
        super.onPause();
        SharedPreferences prefs = getSharedPreferences(StringTable.decodeString(6320505531646223779L), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(currentFilePath, pageIndex);
        editor.apply();
    }

    /**
     * Accessor that the grid click handler uses to read the bookmark list of the enclosing
     * activity.
     */
    public static final ArrayList<Integer> getBookmarkedPages(PdfActivity activity) {
        return activity.bookmarkPages;
    }
    /**
     * Accessor the sheet callbacks use to reach the behaviour; it throws if setupBottomSheet has
     * not run yet.
     */
    public static final BottomSheetBehavior getBottomSheet(PdfActivity activity) {
        BottomSheetBehavior<View> behavior = activity.bottomSheetBehavior;
        if (behavior != null) {
            return behavior;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decodeString(6320505282538120611L));
        throw null;
    }
}
