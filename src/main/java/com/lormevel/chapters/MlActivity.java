package com.lormevel.chapters;

import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Both the anonymous listeners and the ad callbacks reach this activity's private state only
 * through the static helpers below.
 */
public final class MlActivity extends AppCompatActivity {
    /**
     * Raw map from view id to View, created on the first lookup.
     */
    private HashMap viewCache;
    private ChapterAdapter adapter;
    /**
     * Read only by the online path: when false, that path skips one ad and sets the flag back to
     * true. setAdsEnabled is public, so other code can turn ads off for the next online open.
     */
    private boolean adsEnabled;
    /**
     * Holds one id per item at the same index, filled in onCreate; onPause reads it by item index,
     * so an item added later has no id and the lookup throws into onPause's catch.
     */
    private ArrayList<Long> downloadIds = new ArrayList<>();
    /**
     * Null whenever no ad is ready; set by the load callback and cleared once an ad is shown or
     * fails to show.
     */
    private InterstitialAd interstitialAd;
    private ArrayList<ChapterInfo> items = new ArrayList<>();
    /**
     * From the intent, default 0; 0, 1 and 2 pick a chapter source in setupRecycler, and any other
     * value leaves the list empty.
     */
    private int listType;
    private String topicName;

    public MlActivity() {
        new ArrayList<>();
        new ArrayList<>();
        this.adsEnabled = true;
    }

    /**
     * Returns true when granted. Otherwise it shows a dialog whose button requests the permission
     * with request code 0 and returns false; the result comes back to onRequestPermissionsResult,
     * which calls this again, so a refusal shows the dialog once more.
     */
    private final boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This App needs storage permission for storing files .");
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ActivityCompat.requestPermissions(MlActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            }
        });
        builder.show();
        return false;
    }

    /**
     * Starts the PDF viewer with the chosen item's file name, the topic title, and the chapter
     * name under chapterNameKey. The second put with the same key just overwrites the first with the
     * same value.
     */
    private final void openPdf(View view, int position) {
        Intent intent = new Intent(this, PdfNotesActivity.class);
        AppConfig config = AppConfig.INSTANCE;
        intent.putExtra(config.fileNameKey(), this.items.get(position).getPdfName());
        intent.putExtra(config.titleKey(), this.topicName);
        intent.putExtra(config.chapterNameKey(), this.items.get(position).getChapterName());
        intent.putExtra(config.chapterNameKey(), this.items.get(position).getChapterName());
        startActivity(intent);
    }

    /**
     * These static helpers take the activity explicitly and forward to its private field or
     * methods.
     */
    public static final void handleError(MlActivity activity, Exception error) {
        activity.showErrorToast(error);
    }

    public static final void setInterstitialAd(MlActivity activity, InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    public static final InterstitialAd getInterstitialAd(MlActivity activity) {
        return activity.interstitialAd;
    }

    public static final void openPdfCallback(MlActivity activity, View view, int position) {
        activity.openPdf(view, position);
    }

    public static final void showAdThenOpenCallback(MlActivity activity, View view, int position) {
        activity.showAdThenOpen(view, position);
    }

    public static final void reloadInterstitialAd(MlActivity activity) {
        activity.loadInterstitialAd();
    }

    public static final void confirmDeleteCallback(MlActivity activity, int position) {
        activity.confirmDelete(position);
    }

    /**
     * Marks as stored each item whose file name equals the name of a file in
     * filesDir/(dataDirPrefix + topicName). If the folder is missing it is created and nothing is
     * marked or refreshed. Items are never unmarked here, so a deleted file stays marked until the
     * list is rebuilt.
     */
    private final void loadDownloadedState() {
        File filesDir = getFilesDir();
        String path = filesDir.getPath();
        AppConfig config = AppConfig.INSTANCE;
        StringBuilder folderName = new StringBuilder().append(config.dataDirPrefix());
        File folder = new File(path, folderName.append(this.topicName).toString());
        if (!folder.exists()) {
            folder.mkdirs();
            return;
        }
        for (File file : folder.listFiles()) {
            int size = this.items.size();
            // Every file is compared with every item, so two items sharing one file name are both
            // marked.
            for (int index = 0; index < size; index++) {
                if (file.getName().equals(this.items.get(index).getPdfName())) {
                    this.items.get(index).setStored(true);
                }
            }
        }
        ChapterAdapter chapterAdapter = this.adapter;
        if (chapterAdapter != null) {
            chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the delete dialog for the file of the item at this position.
     */
    private final void confirmDelete(int position) {
        // The folder and file paths are built the same way as in loadDownloadedState, giving
        // filesDir/(dataDirPrefix + topicName)/pdfName; the list, adapter, folder and coordinator
        // are passed along for showDeleteDialog to use.
        File filesDir = getFilesDir();
        String path = filesDir.getPath();
        AppConfig config = AppConfig.INSTANCE;
        File folder = new File(path, config.dataDirPrefix() + this.topicName);
        File filesDirForPdf = getFilesDir();
        AppUtilsKt.showDeleteDialog(this, this.items, position, new File(filesDirForPdf.getPath(), config.dataDirPrefix() + this.topicName + "/" + this.items.get(position).getPdfName()), this.adapter, folder, (CoordinatorLayout) findCachedViewById(ViewIds.coordinator_product_info));
    }

    private final void setupRecycler() {
        ArrayList<ChapterInfo> items = this.items;
        String topicName = this.topicName;
        // Throws NullPointerException when the launching intent had no title extra, ending
        // onCreate.
        Objects.requireNonNull(topicName);
        this.adapter = new ChapterAdapter(items, topicName, "class8n/", this, new ChapterAdapter.ChapterListener() {
            @Override
            public void onButtonClick(View view, int position) {
                try {
                    // A tap on an item not yet stored does nothing here; any exception, such as a
                    // stale position, is shown as a toast.
                    if (MlActivity.this.getItems().get(position).isStored()) {
                        MlActivity.showAdThenOpenCallback(MlActivity.this, view, position);
                    }
                } catch (Exception error) {
                    MlActivity.handleError(MlActivity.this, error);
                }
            }

            @Override
            public void onCancelClick(View view, int position) {
            }

            @Override
            public void onOnlineClick(final View view, final int position) {
                // Plain concatenation, so downloadPath and folderPath must carry their own
                // separators: "base/" + "c8/" + "ch1.pdf" gives "base/c8/ch1.pdf".
                final String url = AppConfig.INSTANCE.downloadPath() + MlActivity.this.getItems().get(position).getFolderPath() + MlActivity.this.getItems().get(position).getPdfName();
                // When ads are turned off for this activity, the chapter opens at once and ads
                // are turned back on, so the next online open shows an ad.
                if (!MlActivity.this.isAdsEnabled()) {
                    ItemActions.INSTANCE.openOnline(view, position, url, MlActivity.this.getItems());
                    MlActivity.this.setAdsEnabled(true);
                } else if (MlActivity.getInterstitialAd(MlActivity.this) == null) {
                    ItemActions.INSTANCE.openOnline(view, position, url, MlActivity.this.getItems());
                    MlActivity.reloadInterstitialAd(MlActivity.this);
                } else {
                    InterstitialAd ad = MlActivity.getInterstitialAd(MlActivity.this);
                    if (ad != null) {
                        // The chapter opens when the ad is dismissed, or at once if it fails to
                        // show.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // An interstitial can be shown only once, so the field is cleared
                                // before the fallback runs.
                                MlActivity.setInterstitialAd(MlActivity.this, null);
                                // Calls the dismissal handler directly so a failure takes the same
                                // path: open the chapter, then load a new ad.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                MlActivity.setInterstitialAd(MlActivity.this, null);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ItemActions.INSTANCE.openOnline(view, position, url, MlActivity.this.getItems());
                                MlActivity.reloadInterstitialAd(MlActivity.this);
                            }
                        });
                    }
                    // The callback set above does not touch the field, so this is the same ad, and
                    // the chapter opens only from its callbacks.
                    InterstitialAd shownAd = MlActivity.getInterstitialAd(MlActivity.this);
                    if (shownAd != null) {
                        shownAd.show(MlActivity.this);
                    }
                }
            }

            @Override
            public void onDownloadComplete(final int position) {
                // An indefinite snackbar stays until its action is pressed or it is dismissed; the
                // action opens the item through the ad path, which does not check isStored.
                Snackbar snackbar = Snackbar.make((CoordinatorLayout) MlActivity.this.findCachedViewById(ViewIds.coordinator_product_info), MlActivity.this.getString(R.string.download_completed) + "  " + MlActivity.this.getItems().get(position).getLabel(), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.snackbar_action, new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        MlActivity.showAdThenOpenCallback(MlActivity.this, v, position);
                    }
                });
                snackbar.show();
            }

            @Override
            public void onDeleteClick(View view, int position) {
                try {
                    MlActivity.confirmDeleteCallback(MlActivity.this, position);
                } catch (Exception error) {
                    MlActivity.handleError(MlActivity.this, error);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) findCachedViewById(ViewIds.recycler_view_main)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view_main);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView nestedRecyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view_main);
        nestedRecyclerView.setNestedScrollingEnabled(true);
        RecyclerView adaptedRecyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view_main);
        adaptedRecyclerView.setAdapter(this.adapter);
        // Filled only while empty, so calling this again does not add duplicates. The adapter is
        // attached before the items are added, which is why it is notified afterwards.
        if (this.items.isEmpty()) {
            int type = this.listType;
            // Type 0, also the default when the intent has no value, loads Class10MathsChapters; 1
            // loads MathsChapters' class 9 list; 2 loads its class 8 list.
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        MathsChapters.instance.addClass8Chapters(this.items);
                    }
                } else {
                    MathsChapters.instance.addClass9Chapters(this.items);
                }
            } else {
                Class10MathsChapters.instance.addChapters(this.items);
            }
        }
        ChapterAdapter chapterAdapter = this.adapter;
        if (chapterAdapter != null) {
            chapterAdapter.notifyDataSetChanged();
        }
    }

    private final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is hidden so that the toolbar_title TextView shows the intent's
            // title instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar upActionBar = getSupportActionBar();
        if (upActionBar != null) {
            upActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayShowHomeEnabled(true);
        }
        TextView toolbarTitle = (TextView) findCachedViewById(ViewIds.toolbar_title);
        toolbarTitle.setText(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toolbar's up arrow behaves like the back button rather than going to a
                // parent activity.
                MlActivity.this.onBackPressed();
            }
        });
    }

    /**
     * If an ad is loaded, the PDF opens after the ad is dismissed or fails to show. Otherwise it
     * opens at once and a new ad is requested.
     */
    private final void showAdThenOpen(final View view, final int position) {
        // Callbacks are attached before show so that opening and reloading happen only when the ad
        // finishes.
        if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MlActivity.openPdfCallback(MlActivity.this, view, position);
                        MlActivity.reloadInterstitialAd(MlActivity.this);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        MlActivity.setInterstitialAd(MlActivity.this, null);
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        MlActivity.setInterstitialAd(MlActivity.this, null);
                    }
                });
            }
            InterstitialAd shownAd = this.interstitialAd;
            if (shownAd != null) {
                shownAd.show(this);
                // Returns without opening; the PDF opens later from the ad callback.
                return;
            }
            return;
        }
        // No ad is loaded: open now and request one so that a later open can show it.
        openPdf(view, position);
        loadInterstitialAd();
    }

    private final void showErrorToast(Exception error) {
        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Caches each lookup by id. A view missing from the layout is cached as null, so it is looked
     * up again on each call.
     */
    public View findCachedViewById(int id) {
        // The map is created on the first call, so the cache is empty until the activity asks for
        // a view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }


    public final boolean isAdsEnabled() {
        return this.adsEnabled;
    }


    public final void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }


    public final ArrayList<ChapterInfo> getItems() {
        return this.items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The colour theme is applied before super.onCreate and setContentView so the layout
        // inflates with it; it is skipped when the dark-theme flag is set, and the stored colour
        // defaults to 0.
        AppConfig config = AppConfig.INSTANCE;
        if (!getSharedPreferences(config.prefsName(), Context.MODE_PRIVATE).getBoolean(config.darkThemeKey(), false)) {
            SharedPreferences sharedPreferences = getSharedPreferences(config.sharedPrefsName(), Context.MODE_PRIVATE);
            ItemActions.INSTANCE.applyTheme(this, sharedPreferences.getInt(config.colorKey(), 0));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barbarian_fragwithoutpager);
        this.topicName = getIntent().getStringExtra(config.titleKey());
        this.listType = getIntent().getIntExtra(config.listTypeKey(), 0);
        // The view mode is read but not stored or used.
        getIntent().getIntExtra(config.viewModeKey(), 0);
        setupToolbar();
        setupRecycler();
        // Runs after setupRecycler so that the list is filled and the adapter exists when matching
        // files are marked and the list is refreshed.
        loadDownloadedState();
        // Runs after the list is filled so that there is one id for each item, made from its
        // folder and file name so that no two chapters share one.
        int size = this.items.size();
        for (int index = 0; index < size; index++) {
            // The String hash is an int widened to Long: folder "a" and file "b" give
            // "ab".hashCode() = 97*31 + 98 = 3105, stored as 3105L; a negative hash stays
            // negative.
            this.downloadIds.add(Long.valueOf((this.items.get(index).getFolderPath() + this.items.get(index).getPdfName()).hashCode()));
        }
        // Requests the first ad; until it loads, opens go straight to content.
        loadInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            int size = this.items.size();
            for (int index = 0; index < size; index++) {
                // Each item is recorded once; its id stops repeats across pauses.
                if (this.items.get(index).isDownloading() && !AppConfig.INSTANCE.downloadedIds().contains(this.downloadIds.get(index))) {
                    // The id is added before the name, and the name is skipped when null.
                    AppConfig.INSTANCE.downloadedIds().add(this.downloadIds.get(index));
                    String pdfName = this.items.get(index).getPdfName();
                    if (pdfName != null) {
                        AppConfig.INSTANCE.pendingNames().add(pdfName);
                    }
                }
            }
        } catch (Exception error) {
            showErrorToast(error);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code, so each permission result re-checks storage access and
        // reloads the stored marks only when it is granted.
        if (checkStoragePermission()) {
            loadDownloadedState();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            ChapterAdapter chapterAdapter = this.adapter;
            if (chapterAdapter != null) {
                // An IllegalArgumentException from the adapter is ignored so onStop completes; any
                // other exception propagates.
                chapterAdapter.unregisterDownloadReceiver();
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    private final void loadInterstitialAd() {
        // The request is built even when ads are turned off, then unused.
        AdRequest adRequest = new AdRequest.Builder().build();
        AppConfig config = AppConfig.INSTANCE;
        if (!config.showAds()) {
            return;
        }
        // Uses the application context; the callback sets the field asynchronously, and if two
        // loads overlap, whichever finishes last leaves its ad in the field.
        InterstitialAd.load(getApplicationContext(), config.adUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad, so the next open shows content at once and tries
                // loading again.
                MlActivity.setInterstitialAd(MlActivity.this, null);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MlActivity.setInterstitialAd(MlActivity.this, interstitialAd);
            }
        });
    }
}
