/*
 * Shows one subject's chapter list, chosen by the class level and subject index in the launching
 * intent, and lets the user open stored notes, open chapters online or delete them, often behind
 * an interstitial ad. onCreate reads the extras, builds the toolbar and adapter, fills the list,
 * flags chapters whose files already sit in the app's private folder, then builds a parallel list
 * of ids. One loaded ad is held in a single field that both open paths share; showing it clears
 * the field and dismissal starts a new load. onPause records the ids and file names of chapters
 * still downloading in collections held by AppConfig.
 */
package com.lormevel.frank;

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

public final class FrankActivity extends AppCompatActivity {
    /**
     * Map from view id to the view found for it, created on first use by findViewCached.
     */
    private HashMap viewCache;
    private ChapterAdapter chapterAdapter;
    private int classLevel;
    /**
     * Starts true; onOnlineClick sets it back to true after opening a chapter without an ad, and
     * other code can change it only through setAdAllowed.
     */
    private boolean adAllowed = true;
    private ArrayList<ChapterInfo> chapters = new ArrayList<>();
    /**
     * Holds one id per chapter in the same order once onCreate finishes; onPause looks ids up by
     * chapter index.
     */
    private ArrayList<Long> chapterIds = new ArrayList<>();
    /**
     * Null until a load succeeds, and reset to null when the ad shows or fails to show, so each
     * loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    /**
     * Read from the title extra; names the subfolder of the app's files directory for this subject
     * and is sent back out as the title extra when notes open.
     */
    private String subjectFolder;
    private int subjectIndex;

    public FrankActivity() {
        new ArrayList();
        new ArrayList();
    }

    /**
     * Returns true only when write-external-storage is already granted; otherwise it shows a
     * dialog whose Grant button requests it with request code 0, and returns false at once, before
     * the user answers.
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
                ActivityCompat.requestPermissions(FrankActivity.this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            }
        });
        builder.show();
        return false;
    }

    /**
     * Only opens the delete dialog, passing the chapter's file and its
     * folder.
     */
    private final void confirmDelete(int position) {
        // The folder is filesDir/(prefix + subjectFolder) and the file is that folder plus the
        // chapter's pdf name, the same place markDownloadedChapters scans.
        File folder = new File(getFilesDir().getPath(), AppConfig.INSTANCE.dataDirPrefix() + this.subjectFolder);
        File pdfFile = new File(getFilesDir().getPath(), AppConfig.INSTANCE.dataDirPrefix() + this.subjectFolder + "/" + this.chapters.get(position).getPdfName());
        ArrayList<ChapterInfo> arrayList = this.chapters;
        ChapterAdapter adapter = this.chapterAdapter;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(ViewIds.coordinator_product_info);
        AppUtilsKt.showDeleteDialog(this, arrayList, position, pdfFile, adapter, folder, coordinatorLayout);
    }

    private final void handleError(Exception exc) {
        // The click and pause handlers catch their exceptions and route them here, so the failure
        // shows as a short toast of the exception text.
        Toast.makeText(getApplicationContext(), exc.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts an asynchronous load only when AppConfig allows ads; with ads off the field is never
     * set, so both open paths go straight to the content.
     */
    private final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (AppConfig.INSTANCE.showAds()) {
            InterstitialAd.load(getApplicationContext(), AppConfig.INSTANCE.adUnitId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    FrankActivity.this.interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    FrankActivity.this.interstitialAd = loadedAd;
                }
            });
        }
    }

    private final void markDownloadedChapters() {
        File folder = new File(getFilesDir().getPath(), AppConfig.INSTANCE.dataDirPrefix() + this.subjectFolder);
        // A missing folder is created, and the method ends without marking anything or refreshing
        // the adapter, since there are no files to match yet.
        if (!folder.exists()) {
            folder.mkdirs();
        } else {
            // Every file name is compared with every chapter's pdf name, e.g. a file ch3.pdf flags
            // whichever chapter has that name; matches only set stored to true and never clear it.
            for (File file : folder.listFiles()) {
                int size = this.chapters.size();
                for (int index = 0; index < size; index++) {
                    if (file.getName().equals(this.chapters.get(index).getPdfName())) {
                        this.chapters.get(index).setStored(true);
                    }
                }
            }
            RecyclerView.Adapter adapter = this.chapterAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The title extra carries the subject folder, and the chapter name extra the chapter name; the
     * receiving activity reads them as they are.
     */
    private final void openPdfNotes(View view, int position) {
        // The extra keys come from AppConfig, so PdfNotesActivity must read the same keys; file
        // and chapter name are taken from the entry at position.
        Intent intent = new Intent(this, PdfNotesActivity.class);
        AppConfig config = AppConfig.INSTANCE;
        intent.putExtra(config.fileNameKey(), this.chapters.get(position).getPdfName());
        intent.putExtra(config.titleKey(), this.subjectFolder);
        intent.putExtra(config.chapterNameKey(), this.chapters.get(position).getChapterName());
        intent.putExtra(config.chapterNameKey(), this.chapters.get(position).getChapterName());
        startActivity(intent);
    }

    /**
     * With a loaded ad, the notes open only after it is dismissed, or at once if it fails to
     * show.
     */
    private final void openPdfNotesWithAd(View view, int position) {
        if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                // The callback is attached before show: showing clears the field so the same ad is
                // not reused, and dismissal opens the notes and starts loading the next ad.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openPdfNotes(view, position);
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show is handled like a dismissal, so the notes still open and a
                        // new load starts.
                        FrankActivity.this.interstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        FrankActivity.this.interstitialAd = null;
                    }
                });
            }
            InterstitialAd shownAd = this.interstitialAd;
            if (shownAd != null) {
                shownAd.show(this);
                return;
            }
            return;
        }
        // Without a loaded ad the notes open at once and a load starts for the next click.
        openPdfNotes(view, position);
        loadInterstitialAd();
    }

    /**
     * Gives the adapter the same chapters list object that is filled afterwards, then notifies it
     * so the new entries appear; requireNonNull throws if the title extra was missing, before any
     * adapter is built.
     */
    private final void setupRecycler() {
        ArrayList<ChapterInfo> arrayList = this.chapters;
        String folder = this.subjectFolder;
        Objects.requireNonNull(folder);
        ChapterAdapter.ChapterListener listener = new ChapterAdapter.ChapterListener() {
            @Override
            public void onButtonClick(View view, int position) {
                try {
                    // Only stored chapters open from this button; for others the click does
                    // nothing here.
                    if (getChapters().get(position).isStored()) {
                        openPdfNotesWithAd(view, position);
                    }
                } catch (Exception e) {
                    handleError(e);
                }
            }

            @Override
            public void onDownloadComplete(int position) {
                // The snackbar stays until dismissed and names the chapter by its label, e.g. "
                // 5", after two spaces; its action opens the notes through the ad path.
                Snackbar snackbar = Snackbar.make((CoordinatorLayout) findViewCached(ViewIds.coordinator_product_info),
                        getString(R.string.download_completed) + "  " + getChapters().get(position).getLabel(), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.snackbar_action, new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        openPdfNotesWithAd(clicked, position);
                    }
                });
                snackbar.show();
            }

            @Override
            public void onOnlineClick(View view, int position) {
                // The address is the download base, then the chapter's folder path, then its pdf
                // name, e.g. base + "ml/Ml_9_math/" + "ch3.pdf" for an entry set up by
                // addClass9Chapters.
                String url = AppConfig.INSTANCE.downloadPath() + getChapters().get(position).getFolderPath()
                        + getChapters().get(position).getPdfName();
                // When ads are not allowed, the chapter opens online at once and the flag is turned
                // back on, so the next online open shows an ad again.
                if (isAdAllowed()) {
                    if (FrankActivity.this.interstitialAd != null) {
                        InterstitialAd ad = FrankActivity.this.interstitialAd;
                        if (ad != null) {
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // With an ad shown, the chapter opens on dismissal, or at
                                    // once if the ad fails to show.
                                    ItemActions.INSTANCE.openOnline(view, position, url, getChapters());
                                    loadInterstitialAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FrankActivity.this.interstitialAd = null;
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    FrankActivity.this.interstitialAd = null;
                                }
                            });
                        }
                        InterstitialAd shownAd = FrankActivity.this.interstitialAd;
                        if (shownAd != null) {
                            shownAd.show(FrankActivity.this);
                        }
                    } else {
                        // No ad is loaded: open at once and start loading one for a later click.
                        ItemActions.INSTANCE.openOnline(view, position, url, getChapters());
                        loadInterstitialAd();
                    }
                } else {
                    ItemActions.INSTANCE.openOnline(view, position, url, getChapters());
                    setAdAllowed(true);
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                try {
                    confirmDelete(position);
                } catch (Exception e) {
                    handleError(e);
                }
            }

            @Override
            public void onCancelClick(View view, int position) {
            }
        };
        // Listener callbacks arrive with positions that index into this same chapters list.
        this.chapterAdapter = new ChapterAdapter(arrayList, folder, "class8n/", this, listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ((RecyclerView) findViewCached(ViewIds.recycler_view_main)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recycler_view_main);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView nestedRecyclerView = (RecyclerView) findViewCached(ViewIds.recycler_view_main);
        nestedRecyclerView.setNestedScrollingEnabled(true);
        RecyclerView adaptedRecyclerView = (RecyclerView) findViewCached(ViewIds.recycler_view_main);
        adaptedRecyclerView.setAdapter(this.chapterAdapter);
        // The list is filled only while empty: class level 0 uses FirstMenuPopulator and 1 uses
        // SecondMenuPopulator, subjects 0, 1, 2, 3 map to sets 3, 4, 2, 1, and any other level or
        // subject leaves the list empty.
        if (this.chapters.isEmpty()) {
            int level = this.classLevel;
            if (level == 0) {
                int subject = this.subjectIndex;
                if (subject == 0) {
                    FirstMenuPopulator.INSTANCE.populateSet3(this.chapters);
                } else if (subject == 1) {
                    FirstMenuPopulator.INSTANCE.populateSet4(this.chapters);
                } else if (subject == 2) {
                    FirstMenuPopulator.INSTANCE.populateSet2(this.chapters);
                } else if (subject == 3) {
                    FirstMenuPopulator.INSTANCE.populateSet1(this.chapters);
                }
            } else if (level == 1) {
                int subject = this.subjectIndex;
                if (subject == 0) {
                    SecondMenuPopulator.INSTANCE.populateSet3(this.chapters);
                } else if (subject == 1) {
                    SecondMenuPopulator.INSTANCE.populateSet4(this.chapters);
                } else if (subject == 2) {
                    SecondMenuPopulator.INSTANCE.populateSet2(this.chapters);
                } else if (subject == 3) {
                    SecondMenuPopulator.INSTANCE.populateSet1(this.chapters);
                }
            }
        }
        // Notifies after filling, since the adapter was attached while the list was still empty.
        RecyclerView.Adapter adapter = this.chapterAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private final void setupToolbar() {
        // The title text comes from the same title extra that supplies subjectFolder, and the
        // navigation icon acts as back.
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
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
        TextView textView = (TextView) findViewCached(ViewIds.toolbar_title);
        textView.setText(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar) findViewCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FrankActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Each id is looked up once and reused; a lookup that finds nothing stores null, so
     * findViewById runs again on the next call for that id.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final boolean isAdAllowed() {
        return this.adAllowed;
    }

    public final ArrayList<ChapterInfo> getChapters() {
        return this.chapters;
    }

    public final void setAdAllowed(boolean adAllowed) {
        this.adAllowed = adAllowed;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme is applied before super.onCreate, and only when the dark-theme flag is off,
        // using the colour held in a second preferences file (default 0).
        if (!getSharedPreferences(AppConfig.INSTANCE.prefsName(), Context.MODE_PRIVATE).getBoolean(AppConfig.INSTANCE.darkThemeKey(), false)) {
            SharedPreferences sharedPreferences = getSharedPreferences(AppConfig.INSTANCE.sharedPrefsName(), Context.MODE_PRIVATE);
            ItemActions.INSTANCE.applyTheme(this, sharedPreferences.getInt(AppConfig.INSTANCE.colorKey(), 0));
        }
        super.onCreate(bundle);
        setContentView(R.layout.barbarian_fragwithoutpager);
        // The extras are read before setupRecycler, which needs subjectFolder non-null and uses
        // classLevel and subjectIndex to pick the chapter set.
        this.subjectFolder = getIntent().getStringExtra(AppConfig.INSTANCE.titleKey());
        this.classLevel = getIntent().getIntExtra(AppConfig.INSTANCE.listTypeKey(), 0);
        this.subjectIndex = getIntent().getIntExtra(AppConfig.INSTANCE.viewModeKey(), 0);
        setupToolbar();
        setupRecycler();
        // Runs after setupRecycler so the list it scans is filled and the adapter exists to be
        // notified.
        markDownloadedChapters();
        int size = this.chapters.size();
        // Must follow the list being filled so both lists have the same size. Each id is made from
        // the chapter's folder and file name, so no two chapters share one.
        for (int index = 0; index < size; index++) {
            this.chapterIds.add(Long.valueOf((this.chapters.get(index).getFolderPath() + this.chapters.get(index).getPdfName()).hashCode()));
        }
        // The first ad load starts last, so the first click may find no ad and open directly.
        loadInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Relies on chapterIds lining up with chapters by index; an index error is caught and
            // shown as a toast.
            int size = this.chapters.size();
            for (int index = 0; index < size; index++) {
                // Each id is recorded once; chapters whose ids are already present are skipped.
                if (this.chapters.get(index).isDownloading() && !AppConfig.INSTANCE.downloadedIds().contains(this.chapterIds.get(index))) {
                    AppConfig.INSTANCE.downloadedIds().add(this.chapterIds.get(index));
                    String pdfName = this.chapters.get(index).getPdfName();
                    // A null pdf name still records the id but adds no name.
                    if (pdfName != null) {
                        AppConfig.INSTANCE.pendingNames().add(pdfName);
                    }
                }
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results are not read; the permission is checked again, so a refusal
        // shows the dialog once more and a grant re-marks stored chapters.
        if (checkStoragePermission()) {
            markDownloadedChapters();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An IllegalArgumentException from unregistering is swallowed so stopping goes on, and a
        // null adapter is skipped.
        try {
            ChapterAdapter adapter = this.chapterAdapter;
            if (adapter != null) {
                adapter.unregisterDownloadReceiver();
            }
        } catch (IllegalArgumentException ignored) {
        }
    }
}
