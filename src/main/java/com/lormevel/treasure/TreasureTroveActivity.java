/*
 * Shows one category's chapter list, taken from the launching intent, and lets the user open each
 * chapter's PDF online or from local storage, with an interstitial ad shown first when one is
 * loaded. onCreate applies the theme, reads category, list type and view mode, builds the toolbar
 * and the ChapterAdapter, seeds the list through TreasureSeeder, marks files already on disk and
 * derives one id per item. The adapter's listener calls back here for online viewing, opening
 * stored notes and deletion. Every ad path shares interstitialAd, which is cleared once its ad
 * shows and reloaded when it closes. onPause copies downloads still running into AppConfig's
 * shared sets.
 */
package com.lormevel.treasure;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.lormevel.AppConfig;
import com.lormevel.AppUtilsKt;
import com.lormevel.PdfNotesActivity;
import com.lormevel.R;
import com.lormevel.ViewIds;
import com.lormevel.chapters2.ChapterAdapter;
import com.lormevel.chapters3.ChapterInfo;
import com.lormevel.chapters3.ItemActions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class TreasureTroveActivity extends AppCompatActivity {

    /**
     * Category from the intent's title extra; it names the storage folder under the files
     * directory, is passed to the adapter, and becomes the notes screen's title. If the extra is
     * missing it is null, and setupRecyclerView then throws from requireNonNull.
     */
    private String category;
    /**
     * List type from the intent, 0 when absent; only the value 3 lets setupRecyclerView seed the
     * list.
     */
    private int listType;
    /**
     * Picks the seeded set: 0 gives the first, 1 the second, any other value none; it defaults to
     * 0 when the extra is absent.
     */
    private int viewMode;
    /**
     * The list given to the adapter and to the delete dialog; code here changes its entries in
     * place and then notifies the adapter.
     */
    private ArrayList<ChapterInfo> items = new ArrayList<>();
    /**
     * Parallel to items: index i holds the hash of item i's folder path joined with its file name,
     * filled once in onCreate.
     */
    private ArrayList<Long> downloadIds = new ArrayList<>();
    private ChapterAdapter adapter;
    /**
     * Read only by the online-click path: a false value lets one click open without an ad, after
     * which the flag is set back to true.
     */
    private boolean isAdsEnabled = true;

    /**
     * Ad from the last successful load; it is null while none is ready, after a failed load, and
     * once an ad has started showing or failed to show, so a loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created on first lookup; maps a view id to the view found for it. A lookup that found null
     * stores null, so that id is searched again next time.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Returns true only if write-storage permission is already granted. Otherwise it shows a
     * dialog whose Grant button requests it with code 0 and returns false at once, without
     * waiting; the answer arrives later in onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Storage Permission");
            builder.setMessage("This App needs storage permission for storing files .");
            builder.setPositiveButton("Grant", (dialog, which) -> {
                dialog.cancel();
                ActivityCompat.requestPermissions(
                        TreasureTroveActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0
                );
            });
            builder.show();
            return false;
        } else {
            return true;
        }
    }

    /** Marks every item whose PDF is already stored in the category folder. */
    private void markDownloadedItems() {
        File downloadedDir = new File(getFilesDir().getPath(), AppConfig.INSTANCE.dataDirPrefix() + category);
        // A folder that had to be created holds no files yet, so nothing is marked and the adapter
        // is not notified.
        if (!downloadedDir.exists()) {
            downloadedDir.mkdirs();
        } else {
            // Each file name is checked against every item's pdfName, so a match sets stored; a
            // file that has gone missing never clears the flag here.
            for (File file : downloadedDir.listFiles()) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (Objects.equals(file.getName(), items.get(i).getPdfName())) {
                        items.get(i).setStored(true);
                    }
                }
            }
            // adapter is null only if this runs before setupRecyclerView; onCreate calls it after.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Installs the cached toolbar as the action bar, hides its built-in title, shows the up arrow,
     * and puts the intent's title text into the separate toolbar_title view; the arrow then acts
     * as the back button.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        TextView toolbarTitle = (TextView) findCachedViewById(ViewIds.toolbar_title);
        toolbarTitle.setText(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Builds the adapter over items with the category, a fixed path string and a listener that
     * routes row events back into this activity. It then attaches the adapter to the recycler view
     * and seeds the list.
     */
    private void setupRecyclerView() {
        adapter = new ChapterAdapter(items, Objects.requireNonNull(category), "class8n/", this,
                new ChapterAdapter.ChapterListener() {
                    @Override
                    public void onDownloadComplete(int position) {
                        // The snackbar stays until dismissed; its action opens the finished
                        // chapter through the same ad-first path as a tap on a stored row.
                        Snackbar.make((CoordinatorLayout) findCachedViewById(ViewIds.coordinator_product_info),
                                getString(R.string.download_completed) + "  " + getItems().get(position).getLabel(),
                                Snackbar.LENGTH_INDEFINITE).setAction(R.string.snackbar_action, view -> {
                            openItemWithAd(view, position);
                        }).show();
                    }

                    @Override
                    public void onCancelClick(View view, int position) {

                    }

                    @Override
                    public void onOnlineClick(View view, int position) {

                        // The parts are joined with no separator added, so downloadPath and the
                        // folder path must carry their own slashes.
                        String url = AppConfig.INSTANCE.downloadPath() + getItems().get(position).getFolderPath() + getItems().get(position).getPdfName();
                        // With ads turned off, the chapter opens online directly and ads are switched
                        // back on, so the next online click goes through the ad path again.
                        if (isAdsEnabled()) {
                            if (interstitialAd != null) {
                                if (interstitialAd != null) {
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            TreasureTroveActivity.this.interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // The chapter opens online only from this callback, so it
                                            // waits on the ad. Another ad is then preloaded for
                                            // the next click.
                                            ItemActions.INSTANCE.openOnline(view, position, url, getItems());
                                            loadInterstitialAd();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // A failed show clears the ad and reuses the dismiss
                                            // path, so the chapter still opens online and a fresh
                                            // ad is requested.
                                            TreasureTroveActivity.this.interstitialAd = null;
                                            onAdDismissedFullScreenContent();
                                        }
                                    });
                                }
                                if (interstitialAd != null) {
                                    // The callback is attached before show so that the dismiss and
                                    // failure events reach it.
                                    interstitialAd.show(TreasureTroveActivity.this);
                                }
                            } else {
                                // Without a loaded ad the online view is not held back; loading is
                                // retried so a later click may show one.
                                ItemActions.INSTANCE.openOnline(view, position, url, getItems());
                                loadInterstitialAd();
                            }
                        } else {
                            ItemActions.INSTANCE.openOnline(view, position, url, getItems());
                            setAdsEnabled(true);
                        }
                    }

                    // A row tap opens notes only for a stored item; for other rows it does
                    // nothing. Any exception, such as a position past the end of the list, becomes
                    // a toast.
                    @Override
                    public void onButtonClick(View view, int position) {
                        try {
                            if (getItems().get(position).isStored()) {
                                openItemWithAd(view, position);
                            }
                        } catch (Exception e) {
                            showErrorToast(e);
                        }
                    }

                    @Override
                    public void onDeleteClick(View view, int position) {
                        try {
                            // The delete click routes here, and confirmDelete opens the delete
                            // dialog for this item.
                            confirmDelete(position);
                        } catch (Exception e) {
                            showErrorToast(e);
                        }
                    }
                });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TreasureTroveActivity.this);
        ((RecyclerView) findCachedViewById(ViewIds.recycler_view_main)).setHasFixedSize(true);
        ((RecyclerView) findCachedViewById(ViewIds.recycler_view_main)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) findCachedViewById(ViewIds.recycler_view_main)).setNestedScrollingEnabled(true);
        ((RecyclerView) findCachedViewById(ViewIds.recycler_view_main)).setAdapter(adapter);
        // Seeding happens only for an empty list with list type 3, so an already filled list is
        // not duplicated. View modes other than 0 and 1 leave the list empty.
        if (items.isEmpty() && listType == 3) {
            switch (viewMode) {
                case 0:
                    TreasureSeeder.INSTANCE.populateFirstSet(items);
                    break;
                case 1:
                    TreasureSeeder.INSTANCE.populateSecondSet(items);
                    break;
            }
        }
        // adapter was assigned above, so this always runs; it makes the seeded entries appear,
        // since they were added after setAdapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the notes screen with the item's file name, the category as title and the chapter
     * name.
     */
    private void openPdfNotes(View v, int position) {
        Intent intent = new Intent(TreasureTroveActivity.this, PdfNotesActivity.class);
        intent.putExtra(AppConfig.INSTANCE.fileNameKey(), items.get(position).getPdfName());
        intent.putExtra(AppConfig.INSTANCE.titleKey(), category);
        intent.putExtra(AppConfig.INSTANCE.chapterNameKey(), items.get(position).getChapterName());
        intent.putExtra(AppConfig.INSTANCE.chapterNameKey(), items.get(position).getChapterName());
        startActivity(intent);
    }

    /** Shows a loaded interstitial before opening the notes, otherwise opens them right away. */
    private void openItemWithAd(View v, int position) {
        if (interstitialAd != null) {
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Notes open only once the ad is closed, and a new ad is requested for the
                        // next open.
                        openPdfNotes(v, position);
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // If the ad cannot show, the field is cleared and the dismiss path runs,
                        // so notes still open.
                        interstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                });
            }
            if (interstitialAd != null) {
                interstitialAd.show(TreasureTroveActivity.this);
            }
        } else {
            openPdfNotes(v, position);
            loadInterstitialAd();
        }
    }

    /**
     * Builds the category folder and the item's file under the files directory and passes them,
     * with the list, position and adapter, to showDeleteDialog; nothing is removed in this method
     * itself.
     */
    private void confirmDelete(int position) {
        File dir = new File(getFilesDir().getPath(), AppConfig.INSTANCE.dataDirPrefix() + category);
        File file = new File(getFilesDir().getPath(), AppConfig.INSTANCE.dataDirPrefix() + category + "/" + items.get(position).getPdfName());
        AppUtilsKt.showDeleteDialog(
                this, items, position, file, adapter, dir, (CoordinatorLayout) findCachedViewById(ViewIds.coordinator_product_info)
        );
    }

    /**
     * Asks for a new interstitial only when AppConfig allows ads. The load is asynchronous, so
     * interstitialAd keeps its old value until a callback sets the new ad or null; with ads off
     * nothing is loaded, and the open paths skip the ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (AppConfig.INSTANCE.showAds()) {
            InterstitialAd.load(getApplicationContext(), AppConfig.INSTANCE.adUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }
                    });
        }
    }

    /**
     * Toasts the exception's class name and message briefly, using the application context.
     */
    private void showErrorToast(Exception e) {
        Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final boolean isAdsEnabled() {
        return isAdsEnabled;
    }

    public final ArrayList<ChapterInfo> getItems() {
        return items;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        this.isAdsEnabled = adsEnabled;
    }

    /**
     * The dark-theme flag and the colour come from two different preference files; the colour,
     * default 0, is applied only when the flag is off. This runs before super.onCreate and
     * setContentView, so it is in place before the layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getSharedPreferences(AppConfig.INSTANCE.prefsName(), Context.MODE_PRIVATE)
                .getBoolean(AppConfig.INSTANCE.darkThemeKey(), false)) {
            SharedPreferences prefs = getSharedPreferences(AppConfig.INSTANCE.sharedPrefsName(), Context.MODE_PRIVATE);
            ItemActions.INSTANCE.applyTheme(
                    this,
                    prefs.getInt(AppConfig.INSTANCE.colorKey(), 0)
            );
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barbarian_fragwithoutpager);
        category = getIntent().getStringExtra(AppConfig.INSTANCE.titleKey());
        listType = getIntent().getIntExtra(AppConfig.INSTANCE.listTypeKey(), 0);
        viewMode = getIntent().getIntExtra(AppConfig.INSTANCE.viewModeKey(), 0);
        // Toolbar first, then adapter and seeding, then disk marking, which needs the seeded items
        // and notifies the adapter that now exists.
        setupToolbar();
        setupRecyclerView();
        markDownloadedItems();
        // Adds one id per item, made from its folder and file name, so onPause can index
        // downloadIds in step with items. It must come after seeding, or the two lists differ in
        // length.
        int i = 0;
        int size = items.size();
        while (i < size) {
            downloadIds.add((long) (items.get(i).getFolderPath() + items.get(i).getPdfName()).hashCode());
            i++;
        }
        // Preloads an ad so the first open can show one.
        loadInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            int idx = 0;
            int size = items.size();
            while (idx < size) {
                if (items.get(idx).isDownloading()) {
                    // Only downloading items whose id is not yet recorded are added, so each id is
                    // added at most once to the shared sets. An item with a null pdfName adds its
                    // id but no name.
                    if (!AppConfig.INSTANCE.downloadedIds().contains(downloadIds.get(idx))) {
                        AppConfig.INSTANCE.downloadedIds().add(downloadIds.get(idx));
                        String pdfName = items.get(idx).getPdfName();
                        if (pdfName != null) {
                            AppConfig.INSTANCE.pendingNames().add(pdfName);
                        }
                    }
                }
                idx++;
            }
        } catch (Exception e) {
            showErrorToast(e);
        }
    }

    /**
     * Runs for any request code and rechecks the permission instead of reading grantResults. A
     * denial therefore shows the permission dialog again, and a grant rescans the folder.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (checkStoragePermission()) {
            markDownloadedItems();
        }
    }

    /**
     * Detaches the adapter's download receiver on every stop; this class does not register it
     * again on restart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (adapter != null) {
                adapter.unregisterDownloadReceiver();
            }
        } catch (IllegalArgumentException e) {
            // Do nothing already unregistered
        }
    }
}
