/*
 * Shows a list of chapter PDFs picked by two intent integers, marks which ones are already in the
 * app's private data folder, and opens them locally or online, often behind an interstitial ad.
 * onCreate applies the theme, reads the folder name and list selectors, then sets up the toolbar,
 * sets up the recycler (which fills the shared chapters list), scans for stored files, and builds
 * downloadIds in the same index order as chapters. Adapter callbacks route taps to showAdThenOpen,
 * confirmDelete or ItemActions.openOnline. interstitialAd is shared state that loadInterstitial
 * refills and the ad callbacks clear.
 */
package com.lormevel.icscSol6;

import android.Manifest;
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

public final class Icscsol6Activity extends AppCompatActivity {

    /**
     * The adapter, ItemActions.openOnline and showDeleteDialog receive this same instance,
     * so change it in place and never reassign it.
     */
    private ArrayList<ChapterInfo> chapters = new ArrayList<>();
    /**
     * Holds one id per chapter at the same index, built in onCreate after the list is filled;
     * onPause reads it by chapter index, so it must stay the same length as chapters.
     */
    private ArrayList<Long> downloadIds = new ArrayList<>();
    private String folderName;
    /**
     * Starts true; when false, the next online open skips the ad and sets it back to true, so only
     * that one open goes without an ad.
     */
    private boolean adAllowed = true;
    /**
     * Together with subType, picks which chapter provider fills the list in setupRecycler; both
     * come from intent extras in onCreate.
     */
    private int type;
    private int subType;
    private ChapterAdapter adapter;
    /**
     * Null when no ad has loaded, when loading failed, or once an ad has been shown, so every null
     * check below falls back to opening the content directly.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created lazily on the first lookup rather than at construction.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Needs chapters to be filled already, so onCreate calls it after setupRecycler; it only sets
     * stored to true and never clears a flag.
     */
    private void loadDownloadedStates() {
        File dataDir = new File(getFilesDir().getPath(),
                AppConfig.INSTANCE.dataDirPrefix() + folderName);
        // A missing folder is created and the scan is skipped, since a new folder has no files to
        // match.
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        } else {
            File[] pdfFiles = dataDir.listFiles();
            int i = 0;
            // Each file is compared with every chapter's pdfName; for example, a file "ch2.pdf"
            // marks every chapter whose pdfName is "ch2.pdf", and i is reset so the next file
            // scans from the start again.
            for (File f : pdfFiles) {
                int n = chapters.size();
                while (i < n) {
                    if (f.getName().equals(chapters.get(i).getPdfName())) {
                        chapters.get(i).setStored(true);
                    }
                    i++;
                }
                i = 0;
            }
            // Redraws the rows so the new stored flags show; this happens only when the folder
            // already existed.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * folderName is sent as the title and chapterName under chapterNameKey.
     */
    private void openPdfNotes(View view, int position) {
        // Passes the chapter's pdfName as the file to open, so the position must index the same
        // list the adapter shows.
        Intent intent = new Intent(this, PdfNotesActivity.class);
        intent.putExtra(AppConfig.INSTANCE.fileNameKey(), chapters.get(position).getPdfName());
        intent.putExtra(AppConfig.INSTANCE.titleKey(), folderName);
        intent.putExtra(AppConfig.INSTANCE.chapterNameKey(), chapters.get(position).getChapterName());
        intent.putExtra(AppConfig.INSTANCE.chapterNameKey(), chapters.get(position).getChapterName());
        startActivity(intent);
    }

    /**
     * With a loaded ad, opening waits until the ad is dismissed or fails to show; with no ad, the
     * PDF opens at once. In both cases loadInterstitial then fetches the next ad.
     */
    private void showAdThenOpen(View view, int position) {
        if (interstitialAd != null) {
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openPdfNotes(view, position);
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing the field first and then running the dismiss path means a
                        // failed ad still opens the PDF.
                        interstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // A shown interstitial is single-use in the Mobile Ads SDK, so the field
                        // is cleared as soon as it appears.
                        interstitialAd = null;
                    }
                });
            }
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        } else {
            openPdfNotes(view, position);
            loadInterstitial();
        }
    }

    /**
     * Returns true only when write permission is already granted. Otherwise it shows a dialog
     * whose Grant button sends the system request with code 0, and it returns false right away
     * without waiting for the user.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Storage Permission");
            builder.setMessage("This App needs storage permission for storing files .");
            builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                    // The answer comes back in onRequestPermissionsResult, which checks the
                    // permission again.
                    ActivityCompat.requestPermissions(
                            Icscsol6Activity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            0
                    );
                }
            });
            builder.show();

        } else {
            return true;
        }
        return false;
    }

    /**
     * The action bar's built-in title is turned off so that the custom toolbar_title view shows
     * the title from the intent instead.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) findCachedViewById(ViewIds.toolbar_title))
                .setText(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            // The toolbar's up arrow acts the same as the back button.
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * folderName comes from the intent in onCreate and must be set before this runs; a null value
     * throws here, before the adapter is built.
     */
    private void setupRecycler() {
        Objects.requireNonNull(folderName);
        adapter = new ChapterAdapter(
                chapters,
                folderName,
                "class8n/",
                this,
                new ChapterAdapter.ChapterListener() {
                    @Override
                    public void onDownloadComplete(int position) {
                        // Runs when the adapter reports a finished download; the snackbar appends
                        // the chapter's label to the completed message.
                        String message = getString(R.string.download_completed);
                        // The bar stays until it is
                        // dismissed or its action is used.
                        Snackbar snackbar = Snackbar.make(
                                (CoordinatorLayout) findCachedViewById(ViewIds.coordinator_product_info),
                                message + "  " + chapters.get(position).getLabel(), Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.snackbar_action, new View.OnClickListener() {
                                    public final void onClick(View v) {
                                        // The snackbar action reuses the same position, so the
                                        // finished chapter opens through the same ad flow as a
                                        // normal tap.
                                        showAdThenOpen(v, position);
                                    }
                                });
                        snackbar.show();
                    }

                    @Override
                    public void onButtonClick(View view, int position) {
                        // Only entries marked stored open; a tap on any other entry does nothing
                        // here. A bad position or other exception is shown as a toast instead of
                        // crashing.
                        try {
                            ChapterInfo chapterInfo = chapters.get(position);
                            if (chapterInfo.isStored()) {
                                showAdThenOpen(view, position);
                            }
                        } catch (Exception e) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onDeleteClick(View view, int position) {
                        try {
                            // The delete action goes through confirmDelete, which asks before it
                            // removes the chapter's stored file.
                            confirmDelete(position);
                        } catch (Exception e) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onCancelClick(View view, int position) {
                    }

                    @Override
                    public void onOnlineClick(View view, int position) {
                        // Joined with no separators added. For example, "base/" + "math/" +
                        // "ch1.pdf" gives "base/math/ch1.pdf", so folder path must carry its own
                        // trailing slash.
                        String fullPath = AppConfig.INSTANCE.downloadPath() +
                                chapters.get(position).getFolderPath() +
                                chapters.get(position).getPdfName();
                        // The ad handling mirrors showAdThenOpen, but the action after the ad is
                        // ItemActions.openOnline with the built path.
                        if (adAllowed) {
                            if (interstitialAd != null) {
                                if (interstitialAd != null) {
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            ItemActions.INSTANCE.openOnline(view, position, fullPath, chapters);
                                            loadInterstitial();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            interstitialAd = null;
                                            onAdDismissedFullScreenContent();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            interstitialAd = null;
                                        }
                                    });
                                }
                                if (interstitialAd != null) {
                                    interstitialAd.show(Icscsol6Activity.this);
                                }

                            } else {
                                ItemActions.INSTANCE.openOnline(view, position, fullPath, chapters);
                                loadInterstitial();
                            }
                        } else {
                            ItemActions.INSTANCE.openOnline(view, position, fullPath, chapters);
                            // Turns ads back on after this one ad-free open.
                            adAllowed = true;
                        }

                    }
                }
        );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view_main);
        // The list layout is set once, and the adapter is attached before the list is filled; the
        // notifyDataSetChanged call at the end draws the rows that are added below.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);

        // Fill the list for the selected type and subtype
        if (chapters.isEmpty()) {
            // type selects the provider and subType the subject method. For example, type 2 and
            // subType 1 call Grade8ChapterLists.addPhysicsChapters. Values outside 0 to 4 or 0 to
            // 3 leave the list empty. The isEmpty guard stops a second call from adding the same
            // chapters twice.
            switch (type) {
                case 0:
                    switch (subType) {
                        case 0:
                            Class10Chapters.INSTANCE.addMathematicsChapters(chapters);
                            break;
                        case 1:
                            Class10Chapters.INSTANCE.addPhysicsChapters(chapters);
                            break;
                        case 2:
                            Class10Chapters.INSTANCE.addChemistryChapters(chapters);
                            break;
                        case 3:
                            Class10Chapters.INSTANCE.addBiologyChapters(chapters);
                            break;
                        default:
                            break;
                    }
                    break;

                case 1:
                    switch (subType) {
                        case 0:
                            Grade9ChapterLists.INSTANCE.addMathChapters(chapters);
                            break;
                        case 1:
                            Grade9ChapterLists.INSTANCE.addPhysicsChapters(chapters);
                            break;
                        case 2:
                            Grade9ChapterLists.INSTANCE.addChemistryChapters(chapters);
                            break;
                        case 3:
                            Grade9ChapterLists.INSTANCE.addBiologyChapters(chapters);
                            break;
                        default:
                            break;
                    }
                    break;

                case 2:
                    switch (subType) {
                        case 0:
                            Grade8ChapterLists.INSTANCE.addMathChapters(chapters);
                            break;
                        case 1:
                            Grade8ChapterLists.INSTANCE.addPhysicsChapters(chapters);
                            break;
                        case 2:
                            Grade8ChapterLists.INSTANCE.addChemistryChapters(chapters);
                            break;
                        case 3:
                            Grade8ChapterLists.INSTANCE.addBiologyChapters(chapters);
                            break;
                        default:
                            break;
                    }
                    break;

                case 3:
                    switch (subType) {
                        case 0:
                            Class7Chapters.INSTANCE.addMathematicsChapters(chapters);
                            break;
                        case 1:
                            Class7Chapters.INSTANCE.addPhysicsChapters(chapters);
                            break;
                        case 2:
                            Class7Chapters.INSTANCE.addChemistryChapters(chapters);
                            break;
                        case 3:
                            Class7Chapters.INSTANCE.addBiologyChapters(chapters);
                            break;
                        default:
                            break;
                    }
                    break;

                case 4:
                    switch (subType) {
                        case 0:
                            Class6Chapters.INSTANCE.addMathematicsChapters(chapters);
                            break;
                        case 1:
                            Class6Chapters.INSTANCE.addPhysicsChapters(chapters);
                            break;
                        case 2:
                            Class6Chapters.INSTANCE.addChemistryChapters(chapters);
                            break;
                        case 3:
                            Class6Chapters.INSTANCE.addBiologyChapters(chapters);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Does nothing when AppConfig.showAds is false, so interstitialAd stays null and every open
     * goes straight through. A failed load also leaves it null.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (AppConfig.INSTANCE.showAds()) {
            InterstitialAd.load(getApplicationContext(),
                    AppConfig.INSTANCE.adUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // The loaded ad is only stored here; it is shown later by
                            // showAdThenOpen or an online open.
                            interstitialAd = ad;

                        }
                    });
        }
    }

    /**
     * Builds the chapter's file path as the data folder plus "/" plus pdfName, which is the same
     * folder loadDownloadedStates scans. It passes the shared chapters list and the adapter so the
     * dialog works on the live rows.
     */
    private void confirmDelete(int position) {
        File dataDir = new File(getFilesDir().getPath(),
                AppConfig.INSTANCE.dataDirPrefix() + folderName);
        ArrayList<File> fullpath = new ArrayList<>();
        fullpath.add(new File(getFilesDir().getPath(),
                AppConfig.INSTANCE.dataDirPrefix() + folderName + "/" +
                        chapters.get(position).getPdfName()));
        ArrayList<ChapterInfo> chapterInfos = chapters;
        ChapterAdapter chapterAdapter = adapter;
        CoordinatorLayout coordinatorLayout =
                (CoordinatorLayout) findCachedViewById(ViewIds.coordinator_product_info);
        AppUtilsKt.showDeleteDialog(this, chapterInfos, position, fullpath.get(0), chapterAdapter,
                dataDir, coordinatorLayout);
    }

    /**
     * Shows the exception's toString text briefly, using the application context.
     */
    private void showError(Exception e) {
        Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    // Looks up a view once and keeps it cached by id
    public View findCachedViewById(int id) {
        // A null result from findViewById is stored, but since get then returns null, that id is
        // looked up again on the next call.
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

    public final boolean isAdAllowed() {
        return adAllowed;
    }

    /**
     * Returns the live list itself, so any change made through it also changes what the adapter
     * shows.
     */
    public final ArrayList<ChapterInfo> getChapters() {
        return chapters;
    }

    /**
     * Setting this to false makes only the next online open skip its ad.
     */
    public final void setAdAllowed(boolean adAllowed) {
        this.adAllowed = adAllowed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // For each downloading chapter, its id is added to the shared downloadedIds once, and a
        // non-null pdfName is queued in pendingNames at the same time. Any exception is shown as a
        // toast.
        try {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).isDownloading()) {
                    // downloadIds.get(i) relies on downloadIds matching chapters index for index,
                    // as onCreate builds it.
                    if (!AppConfig.INSTANCE.downloadedIds().contains(downloadIds.get(i))) {
                        AppConfig.INSTANCE.downloadedIds().add(downloadIds.get(i));
                        String pendingName = chapters.get(i).getPdfName();
                        if (pendingName != null) {
                            AppConfig.INSTANCE.pendingNames().add(pendingName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the request code and results, and just checks the permission again. If it is
        // still denied, the dialog shows once more. If it is granted, the stored flags are
        // reloaded.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (checkStoragePermission()) {
            loadDownloadedStates();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme step runs only while the dark theme flag is unset
        // (default false). It comes before super.onCreate and setContentView, so it is applied
        // before any view is inflated.
        SharedPreferences settings = getSharedPreferences(AppConfig.INSTANCE.prefsName(), Context.MODE_PRIVATE);
        if (!settings.getBoolean(AppConfig.INSTANCE.darkThemeKey(), false)) {
            SharedPreferences sharedPrefs =
                    getSharedPreferences(AppConfig.INSTANCE.sharedPrefsName(), Context.MODE_PRIVATE);
            int colorIndex = sharedPrefs.getInt(AppConfig.INSTANCE.colorKey(), 0);
            ItemActions.INSTANCE.applyTheme(this, colorIndex);
        }

        // Comes after the theme step and before setContentView, so the chosen theme is in place
        // when the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barbarian_fragwithoutpager);
        // folderName becomes both the data subfolder name and the title sent to PdfNotesActivity.
        folderName = getIntent().getStringExtra(AppConfig.INSTANCE.titleKey());
        // Missing extras default to 0, which selects the Class10Chapters math list.
        type = getIntent().getIntExtra(AppConfig.INSTANCE.listTypeKey(), 0);
        subType = getIntent().getIntExtra(AppConfig.INSTANCE.viewModeKey(), 0);
        // The order matters: the recycler fills chapters, the stored-file scan needs the filled
        // list, and the downloadIds loop below needs both the list and its final size.
        setupToolbar();
        setupRecycler();
        loadDownloadedStates();
        // Adds one id per chapter, made from its folder and file name, so downloadIds lines up
        // with chapters for onPause and no two chapters share an id.
        int i = 0;
        while (true) {
            int n = chapters.size();
            if (i < n) {
                // Each id is the String hashCode of folderPath plus pdfName, widened to long.
                downloadIds.add((long) (chapters.get(i).getFolderPath() + chapters.get(i).getPdfName()).hashCode());
                i += 1;
            } else {
                // The first ad is requested only after the list and the ids are ready.
                loadInterstitial();
                return;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (adapter != null) {
                // Any IllegalArgumentException from unregistering is caught and ignored, so onStop
                // always finishes.
                adapter.unregisterDownloadReceiver();
            }
        } catch (IllegalArgumentException e) {
            // Ignored.
        }
    }

}
