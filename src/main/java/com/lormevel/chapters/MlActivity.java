package com.lormevel.chapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
 * Lists the chapters for one topic, marks the ones already stored on the device, and opens or
 * downloads them, showing an interstitial ad first when one is loaded.
 */
public final class MlActivity extends AppCompatActivity {
    private HashMap _$_findViewCache;
    private ChapterAdapter adapter;
    private boolean adsEnabled;
    /**
     * One entry per item, all 0, added in onCreate after the list is filled; onPause indexes it by
     * item position, so it must stay the same length as items.
     */
    private ArrayList<Long> downloadIds = new ArrayList<>();
    private InterstitialAd interstitialAd;
    private ArrayList<ChapterInfo> items = new ArrayList<>();
    private int listType;
    private String topicName;

    /**
     * The two lists created here are thrown away; only the ads flag takes effect.
     */
    public MlActivity() {
        new ArrayList<>();
        new ArrayList<>();
        this.adsEnabled = true;
    }

    /**
     * Returns true only if storage write permission is already granted. Otherwise it shows a
     * dialog that asks for the permission and returns false.
     */
    private final boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This App needs storage permission for storing files .");
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
                // The request code is 0, and onRequestPermissionsResult does not check it.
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
        AppConfig INSTANCE2 = AppConfig.INSTANCE;
        intent.putExtra(INSTANCE2.fileNameKey(), this.items.get(position).getPdfName());
        intent.putExtra(INSTANCE2.titleKey(), this.topicName);
        intent.putExtra(INSTANCE2.chapterNameKey(), this.items.get(position).getChapterName());
        intent.putExtra(INSTANCE2.chapterNameKey(), this.items.get(position).getChapterName());
        startActivity(intent);
    }

    public static final void handleError(MlActivity MlActivity, Exception _Error) {
        MlActivity.showErrorToast(_Error);
    }

    public static final void setInterstitialAd(MlActivity MlActivity, InterstitialAd interstitialAd) {
        MlActivity.interstitialAd = interstitialAd;
    }

    public static final InterstitialAd getInterstitialAd(MlActivity MlActivity) {
        return MlActivity.interstitialAd;
    }

    public static final void openPdfCallback(MlActivity MlActivity, View view, int idx) {
        MlActivity.openPdf(view, idx);
    }

    public static final void showAdThenOpenCallback(MlActivity MlActivity, View view, int idx) {
        MlActivity.showAdThenOpen(view, idx);
    }

    public static final void reloadInterstitialAd(MlActivity MlActivity) {
        MlActivity.loadInterstitialAd();
    }

    public static final void startDownloadCallback(MlActivity MlActivity, int idx) {
        MlActivity.startDownload(idx);
    }

    /**
     * Marks every item whose PDF name matches a file in the topic folder. On first use it only
     * creates the folder and returns without refreshing the adapter.
     */
    private final void loadDownloadedState() {
        File externalFilesDir = getFilesDir();
        String path = externalFilesDir.getPath();
        AppConfig INSTANCE2 = AppConfig.INSTANCE;
        StringBuilder append = new StringBuilder().append(INSTANCE2.dataDirPrefix());
        File file = new File(path, append.append(this.topicName).toString());
        if (!file.exists()) {
            file.mkdirs();
            return;
        }
        // listFiles() returns null if the path is not a readable directory, which would throw
        // here.
        for (File f : file.listFiles()) {
            int i = this.items.size();
            for (int i2 = 0; i2 < i; i2++) {
                if (f.getName().equals(this.items.get(i2).getPdfName())) {
                    this.items.get(i2).setStored(true);
                }
            }
        }
        ChapterAdapter ChapterAdapter = this.adapter;
        if (ChapterAdapter != null) {
            ChapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Despite its name, this opens the delete dialog for the file of the item at this position.
     */
    private final void startDownload(int position) {
        File externalFilesDir = getFilesDir();
        String path = externalFilesDir.getPath();
        AppConfig INSTANCE2 = AppConfig.INSTANCE;
        File File2 = new File(path, INSTANCE2.dataDirPrefix() + this.topicName);
        File externalFilesDir2 = getFilesDir();
        AppUtilsKt.showDeleteDialog(this, this.items, position, new File(externalFilesDir2.getPath(), INSTANCE2.dataDirPrefix() + this.topicName + "/" + this.items.get(position).getPdfName()), this.adapter, File2, (CoordinatorLayout) _$_findCachedViewById(ViewIds.coordinator_product_info));
    }

    private final void setupRecycler() {
        ArrayList<ChapterInfo> items = this.items;
        String topicName = this.topicName;
        Objects.requireNonNull(topicName);
        // The adapter is created before the list is filled, so the later refresh must follow the
        // chapter loading step below.
        this.adapter = new ChapterAdapter(items, topicName, "class8n/", this, new ChapterAdapter.ChapterListener() {
            @Override
            public void onButtonClick(View view, int position) {
                try {
                    // Only items already marked as downloaded open on click; other clicks do
                    // nothing.
                    if (MlActivity.this.getItems().get(position).isStored()) {
                        MlActivity.showAdThenOpenCallback(MlActivity.this, view, position);
                    }
                } catch (Exception _Error) {
                    MlActivity.handleError(MlActivity.this, _Error);
                }
            }

            @Override
            public void onCancelClick(View view, int position) {
            }

            @Override
            public void onOnlineClick(final View view, final int i) {
                final String path = AppConfig.INSTANCE.downloadPath() + MlActivity.this.getItems().get(i).getFolderPath() + MlActivity.this.getItems().get(i).getPdfName();
                // When ads are turned off for this activity, the download starts at once and ads
                // are turned back on, so the next download shows an ad.
                if (!MlActivity.this.isAdsEnabled()) {
                    ItemActions.INSTANCE.openOnline(view, i, path, MlActivity.this.getItems());
                    MlActivity.this.setAdsEnabled(true);
                } else if (MlActivity.getInterstitialAd(MlActivity.this) == null) {
                    ItemActions.INSTANCE.openOnline(view, i, path, MlActivity.this.getItems());
                    MlActivity.reloadInterstitialAd(MlActivity.this);
                } else {
                    InterstitialAd ad = MlActivity.getInterstitialAd(MlActivity.this);
                    if (ad != null) {
                        // The download starts when the ad is dismissed, or at once if it fails to
                        // show.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MlActivity.setInterstitialAd(MlActivity.this, null);
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clears the used ad as soon as it is shown, so it is never shown
                                // twice.
                                MlActivity.setInterstitialAd(MlActivity.this, null);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ItemActions.INSTANCE.openOnline(view, i, path, MlActivity.this.getItems());
                                MlActivity.reloadInterstitialAd(MlActivity.this);
                            }
                        });
                    }
                    InterstitialAd interstitialAd = MlActivity.getInterstitialAd(MlActivity.this);
                    if (interstitialAd != null) {
                        interstitialAd.show(MlActivity.this);
                    }
                }
            }

            @Override
            public void onDownloadComplete(final int position) {
                // Duration -2 is LENGTH_INDEFINITE, so the snackbar stays until its action is
                // tapped or it is replaced.
                Snackbar snackbar = Snackbar.make((CoordinatorLayout) MlActivity.this._$_findCachedViewById(ViewIds.coordinator_product_info), MlActivity.this.getString(R.string.download_completed) + "  " + MlActivity.this.getItems().get(position).getLabel(), -2);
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
                    MlActivity.startDownloadCallback(MlActivity.this, position);
                } catch (Exception _Error) {
                    MlActivity.handleError(MlActivity.this, _Error);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) _$_findCachedViewById(ViewIds.recycler_view_main)).setHasFixedSize(true);
        RecyclerView _$_findCachedViewById = (RecyclerView) _$_findCachedViewById(ViewIds.recycler_view_main);
        _$_findCachedViewById.setLayoutManager(layoutManager);
        RecyclerView _$_findCachedViewById2 = (RecyclerView) _$_findCachedViewById(ViewIds.recycler_view_main);
        _$_findCachedViewById2.setNestedScrollingEnabled(true);
        RecyclerView _$_findCachedViewById3 = (RecyclerView) _$_findCachedViewById(ViewIds.recycler_view_main);
        _$_findCachedViewById3.setAdapter(this.adapter);
        // Chapters are loaded only when the list is empty. A listType other than 0, 1 or 2 leaves
        // the list empty.
        if (this.items.isEmpty()) {
            int t = this.listType;
            if (t != 0) {
                if (t != 1) {
                    if (t == 2) {
                        MathsChapters.instance.addClass8Chapters(this.items);
                    }
                } else {
                    MathsChapters.instance.addClass9Chapters(this.items);
                }
            } else {
                Class10MathsChapters.instance.addChapters(this.items);
            }
        }
        ChapterAdapter ChapterAdapter = this.adapter;
        if (ChapterAdapter != null) {
            ChapterAdapter.notifyDataSetChanged();
        }
    }

    private final void setupToolbar() {
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActionBar B = getSupportActionBar();
        if (B != null) {
            B.setDisplayShowTitleEnabled(false);
        }
        ActionBar B2 = getSupportActionBar();
        if (B2 != null) {
            B2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar B3 = getSupportActionBar();
        if (B3 != null) {
            B3.setDisplayShowHomeEnabled(true);
        }
        TextView _$_findCachedViewById = (TextView) _$_findCachedViewById(ViewIds.toolbar_title);
        _$_findCachedViewById.setText(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar) _$_findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MlActivity.this.onBackPressed();
            }
        });
    }

    /**
     * If an ad is loaded, the PDF opens after the ad is dismissed or fails to show. Otherwise it
     * opens at once and a new ad is requested.
     */
    private final void showAdThenOpen(final View view, final int position) {
        if (this.interstitialAd != null) {
            InterstitialAd h = this.interstitialAd;
            if (h != null) {
                h.setFullScreenContentCallback(new FullScreenContentCallback() {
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
            InterstitialAd h2 = this.interstitialAd;
            if (h2 != null) {
                h2.show(this);
                return;
            }
            return;
        }
        openPdf(view, position);
        loadInterstitialAd();
    }

    private final void showErrorToast(Exception _Error) {
        Toast.makeText(getApplicationContext(), _Error.toString(), 0).show();
    }

    /**
     * Caches each lookup by id, including null results, so a view missing from the layout is never
     * looked up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }


    public final boolean isAdsEnabled() {
        return this.adsEnabled;
    }


    public final void setAdsEnabled(boolean z) {
        this.adsEnabled = z;
    }


    public final ArrayList<ChapterInfo> getItems() {
        return this.items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConfig INSTANCE = AppConfig.INSTANCE;
        // The theme must be applied before super.onCreate so it affects the views inflated from
        // the layout.
        if (!getSharedPreferences(INSTANCE.prefsName(), 0).getBoolean(INSTANCE.darkThemeKey(), false)) {
            SharedPreferences sharedPreferences = getSharedPreferences(INSTANCE.sharedPrefsName(), 0);
            ItemActions.INSTANCE.applyTheme(this, sharedPreferences.getInt(INSTANCE.colorKey(), 0));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barbarian_fragwithoutpager);
        this.topicName = getIntent().getStringExtra(INSTANCE.titleKey());
        this.listType = getIntent().getIntExtra(INSTANCE.listTypeKey(), 0);
        getIntent().getIntExtra(INSTANCE.viewModeKey(), 0);
        setupToolbar();
        setupRecycler();
        // Must run after setupRecycler, which fills the items list that this step matches file
        // names against.
        loadDownloadedState();
        // Runs after the list is filled so that there is one id for each item, made from its
        // folder and file name so that no two chapters share one.
        int i = this.items.size();
        for (int i2 = 0; i2 < i; i2++) {
            this.downloadIds.add(Long.valueOf((this.items.get(i2).getFolderPath() + this.items.get(i2).getPdfName()).hashCode()));
        }
        loadInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            int i = this.items.size();
            for (int i2 = 0; i2 < i; i2++) {
                // Each item is recorded once; its id stops repeats across pauses.
                if (this.items.get(i2).isDownloading() && !AppConfig.INSTANCE.downloadedIds().contains(this.downloadIds.get(i2))) {
                    AppConfig.INSTANCE.downloadedIds().add(this.downloadIds.get(i2));
                    String pdfName = this.items.get(i2).getPdfName();
                    if (pdfName != null) {
                        AppConfig.INSTANCE.pendingNames().add(pdfName);
                    }
                }
            }
        } catch (Exception _Error) {
            showErrorToast(_Error);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Asks again if the permission is still missing, because checkStoragePermission shows its
        // dialog whenever it returns false.
        if (checkStoragePermission()) {
            loadDownloadedState();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            ChapterAdapter a2 = this.adapter;
            if (a2 != null) {
                // Unregistering a receiver that was never registered throws
                // IllegalArgumentException, which is deliberately ignored.
                a2.unregisterDownloadReceiver();
            }
        } catch (IllegalArgumentException unused) {
        }
    }

    private final void loadInterstitialAd() {
        AdRequest h = new AdRequest.Builder().build();
        AppConfig INSTANCE = AppConfig.INSTANCE;
        // Skips loading when ads are turned off, so the field keeps whatever ad it already held,
        // which may be null.
        if (!INSTANCE.showAds()) {
            return;
        }
        InterstitialAd.load(getApplicationContext(), INSTANCE.adUnitId(), h, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError _LoadAdEror) {
                MlActivity.setInterstitialAd(MlActivity.this, null);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MlActivity.setInterstitialAd(MlActivity.this, interstitialAd);
            }
        });
    }
}
