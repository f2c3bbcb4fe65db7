/*
 * Shows one subject's chapter PDFs in a list, chooses which list to load from two intent integers,
 * and routes taps to download, online, open and delete actions. onCreate runs in a fixed order:
 * theme, layout, toolbar, then setupRecycler fills the shared items list, markDownloadedFiles
 * flags files already in the subject's data folder, and one id is built per item for onPause.
 * Opening a PDF or an online item goes through an interstitial ad when one is loaded. A new ad is
 * requested after the content opens, except when the online tap skipped the ad through the flag.
 * onPause hands downloads still running to lists held by AppConfig, and onStop unregisters the
 * adapter's download receiver.
 */
package com.lormevel.hindi;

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

public final class ICSChindiActivity extends AppCompatActivity {

    /**
     * Created lazily, this maps each view id to the view found for it, and only findViewCached
     * uses it.
     */
    private HashMap viewCache;
    /**
     * When false, the next online tap skips the ad, and onOnlineClick sets the flag back to true
     * after that tap.
     */
    private boolean adsEnabled = true;
    private ChapterAdapter adapter;
    private String subject;
    /**
     * Parallel to items: entry i is the id for item i. It is filled in onCreate after the list is
     * loaded and read by the same index in onPause.
     */
    private ArrayList<Long> downloadIds = new ArrayList<>();
    /**
     * The same list object goes to the adapter and to the chapter list helpers, so filling or
     * marking it here changes what the adapter shows after a notify.
     */
    private ArrayList<ChapterInfo> items = new ArrayList<>();
    /**
     * Chooses the list family in setupRecycler: 4, 5, 6 and 7 each load a family, and any other
     * value leaves the list empty.
     */
    private int listType;
    /**
     * Chooses the list within the family; a value outside that family's cases loads nothing.
     */
    private int listSubtype;
    /**
     * Holds the loaded ad. It is null when none has loaded or a load failed, and it is cleared
     * when the ad shows so the same ad is not used again.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, and only when the dark theme flag is unset or false. The
        // colour index read from the second preferences file is passed on, defaulting to 0.
        String prefsFileName = AppConfig.INSTANCE.prefsName();
        Context applicationContext = getApplicationContext();
        SharedPreferences firstPrefs = applicationContext.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (!firstPrefs.getBoolean(AppConfig.INSTANCE.darkThemeKey(), false)) {
            String prefsName = AppConfig.INSTANCE.sharedPrefsName();
            SharedPreferences prefs = applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            int colorIndex = prefs.getInt(AppConfig.INSTANCE.colorKey(), 0);
            ItemActions.INSTANCE.applyTheme(this, colorIndex);
        }
        // The theme step runs before super.onCreate and setContentView, so whatever it sets is in
        // place before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barbarian_fragwithoutpager);
        // The title extra serves as the subject: it names the data folder and is passed to the
        // adapter and to PdfNotesActivity. setupRecycler requires it to be non-null.
        this.subject = getIntent().getStringExtra(AppConfig.INSTANCE.titleKey());
        this.listType = getIntent().getIntExtra(AppConfig.INSTANCE.listTypeKey(), 0);
        this.listSubtype = getIntent().getIntExtra(AppConfig.INSTANCE.viewModeKey(), 0);

        // Order matters here: the recycler needs the layout, markDownloadedFiles needs the filled
        // list to match names against, and the id loop below needs the final list size.
        setupToolbar();
        setupRecycler();
        markDownloadedFiles();

        // Fill downloadIds so that downloadIds.get(i) exists for every item index read in
        // onPause. Each id is made from the item's folder and file name, so no two items share one.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            this.downloadIds.add((long) (items.get(i).getFolderPath() + items.get(i).getPdfName()).hashCode());
        }
        // The ad loads asynchronously, and until its callback sets the field, taps open content
        // directly.
        loadInterstitialAd();
    }

    /**
     * Hides the action bar's own title and shows the up arrow. Each setter is skipped when the
     * action bar is null, the custom title view gets the same title extra, and the navigation tap
     * acts as Back.
     */
    private final void setupToolbar() {
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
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
        TextView toolbarTitle = (TextView) findViewCached(ViewIds.toolbar_title);
        toolbarTitle.setText(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar) findViewCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ICSChindiActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Builds the adapter from the shared items list, the subject and the fixed folder "class8n/",
     * and wires the activity's tap handlers. It then fills the list according to listType and
     * listSubtype and refreshes the view.
     */
    private final void setupRecycler() {
        ArrayList<ChapterInfo> arrayList = items;
        String subject = this.subject;
        // A null subject throws here, before the adapter is created.
        Objects.requireNonNull(subject);

        this.adapter = new ChapterAdapter(arrayList, subject, "class8n/", this, new ChapterAdapter.ChapterListener() {
            @Override
            public void onDeleteClick(final View view, final int position) {
                // Errors while deleting are shown as a toast instead of ending the activity.
                try {
                    confirmDeleteFrom(ICSChindiActivity.this, position);
                } catch (Exception e) {
                    showErrorFrom(ICSChindiActivity.this, e);
                }
            }

            @Override
            public void onCancelClick(final View view, final int position) {
            }

            @Override
            public void onOnlineClick(final View view, final int position) {
                // The target path is the download path, then the item's folder path, then its PDF
                // name, joined with no separator added here.
                String outputPath = AppConfig.INSTANCE.downloadPath() + getItems().get(position).getFolderPath() + getItems().get(position)
                        .getPdfName();
                // With ads allowed and one loaded, the ad shows first and the online item opens
                // when it is dismissed. With none loaded, the item opens at once and a load
                // starts.
                if (isAdsEnabled()) {
                    if (getInterstitialAd(ICSChindiActivity.this) != null) {
                        InterstitialAd ad = getInterstitialAd(ICSChindiActivity.this);
                        if (ad != null) {
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Clearing the field as soon as the ad shows keeps a later tap
                                    // from showing the same ad again.
                                    setInterstitialAdFrom(ICSChindiActivity.this, null);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ItemActions.INSTANCE.openOnline(view, position, outputPath, items);
                                    loadInterstitialAdFrom(ICSChindiActivity.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show is handled like a dismissal, so the item still
                                    // opens and a new ad is requested.
                                    setInterstitialAdFrom(ICSChindiActivity.this, null);
                                    onAdDismissedFullScreenContent();
                                }
                            });
                        }
                        InterstitialAd adToShow = getInterstitialAd(ICSChindiActivity.this);
                        if (adToShow != null) {
                            adToShow.show(ICSChindiActivity.this);
                        }
                    } else {
                        ItemActions.INSTANCE.openOnline(view, position, outputPath, items);
                        loadInterstitialAdFrom(ICSChindiActivity.this);
                    }
                } else {
                    // With ads off for this tap, the item opens, no ad is loaded, and the flag is
                    // reset so the next tap takes the ad path again.
                    ItemActions.INSTANCE.openOnline(view, position, outputPath, items);
                    setAdsEnabled(true);
                }
            }

            @Override
            public void onButtonClick(final View view, final int position) {
                try {
                    // Only items marked as stored open. Taps on other items do nothing.
                    if (items.get(position).isStored()) {
                        showAdThenOpenPdfFrom(ICSChindiActivity.this, view, position);
                    }
                } catch (Exception e) {
                    showErrorFrom(ICSChindiActivity.this, e);
                }
            }

            @Override
            public void onDownloadComplete(final int position) {
                // The snackbar stays up until it is dismissed or its action is used.
                Snackbar snackbar = Snackbar.make((CoordinatorLayout) findViewCached(ViewIds.coordinator_product_info),
                        getString(R.string.download_completed) + "  " + items.get(position).getLabel(), Snackbar.LENGTH_INDEFINITE);
                // The action opens the finished item through the same ad path as a stored-item
                // tap, without checking isStored. The message is the completed string, two spaces,
                // then the item's label.
                snackbar.setAction(R.string.snackbar_action, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        View view1 = view;
                        showAdThenOpenPdfFrom(ICSChindiActivity.this, view1, position);
                    }
                });
                snackbar.show();
            }
        });
        // The recycler is marked fixed size, which tells RecyclerView that adapter changes do not
        // change its own size, so it can skip measuring itself again on each change.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) findViewCached(ViewIds.recycler_view_main)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recycler_view_main);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.setAdapter(this.adapter);


        // The list is only filled while it is empty, and in onCreate it is still the fresh list.
        // For example, listType 7 with listSubtype 2 calls addAlliedC8Chapters.
        if (items.isEmpty()) {
            int type = listType;
            if (type != 4) {
                if (type != 5) {
                    if (type != 6) {
                        if (type == 7) {
                            // Allied lists run from subtype 0, which gives C10, down to subtype 4,
                            // which gives C6.
                            switch (listSubtype) {
                                case 0:
                                    AlliedChapterLists.INSTANCE.addAlliedC10Chapters(items);
                                    break;
                                case 1:
                                    AlliedChapterLists.INSTANCE.addAlliedC9Chapters(items);
                                    break;
                                case 2:
                                    AlliedChapterLists.INSTANCE.addAlliedC8Chapters(items);
                                    break;
                                case 3:
                                    AlliedChapterLists.INSTANCE.addAlliedC7Chapters(items);
                                    break;
                                case 4:
                                    AlliedChapterLists.INSTANCE.addAlliedC6Chapters(items);
                                    break;
                            }
                        }
                    } else {
                        // For science, subtype 0 adds the section labels list, subtype 1 the Seven
                        // list and subtype 2 the Five list.
                        int subtype = listSubtype;
                        if (subtype != 0) {
                            if (subtype != 1) {
                                if (subtype == 2) {
                                    ScienceChapterLists.INSTANCE.addUnitChaptersFive(items);
                                }
                            } else {
                                ScienceChapterLists.INSTANCE.addUnitChaptersSeven(items);
                            }
                        } else {
                            ScienceChapterLists.INSTANCE.addSectionLabelsSix(items);
                        }
                    }
                } else {
                    // Hindi subtypes 0 to 7 pick item lists from Fourteen down to Two.
                    switch (listSubtype) {
                        case 0:
                            HindiItemLists.INSTANCE.addFourteenItems(items);
                            break;
                        case 1:
                            HindiItemLists.INSTANCE.addElevenItems(items);
                            break;
                        case 2:
                            HindiItemLists.INSTANCE.addTenItems(items);
                            break;
                        case 3:
                            HindiItemLists.INSTANCE.addNineItems(items);
                            break;
                        case 4:
                            HindiItemLists.INSTANCE.addFiveItems(items);
                            break;
                        case 5:
                            HindiItemLists.INSTANCE.addFourItems(items);
                            break;
                        case 6:
                            HindiItemLists.INSTANCE.addThreeItems(items);
                            break;
                        case 7:
                            HindiItemLists.INSTANCE.addTwoItems(items);
                            break;
                    }
                }
            } else {
                // Chemistry subtypes 0 to 3 map in reverse: 0 adds Four, 1 Three, 2 Two and 3 One.
                int subtype = listSubtype;
                if (subtype != 0) {
                    if (subtype != 1) {
                        if (subtype != 2) {
                            if (subtype == 3) {
                                ChemistryChapterLists.INSTANCE.addUnitChaptersOne(items);
                            }
                        } else {
                            ChemistryChapterLists.INSTANCE.addUnitChaptersTwo(items);
                        }
                    } else {
                        ChemistryChapterLists.INSTANCE.addUnitChaptersThree(items);
                    }
                } else {
                    ChemistryChapterLists.INSTANCE.addUnitChaptersFour(items);
                }
            }
        }
        // The adapter was given the list before it was filled, so it is told to redraw with the
        // added items.
        RecyclerView.Adapter currentAdapter = this.adapter;

        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same ad flow as online taps but ends in openPdf, and it does not read adsEnabled.
     * Without a loaded ad, the PDF opens at once and a new load starts.
     */
    private final void showAdThenOpenPdf(View view, int position) {
        if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        ICSChindiActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openPdfFrom(ICSChindiActivity.this, view, position);
                        loadInterstitialAdFrom(ICSChindiActivity.this);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        ICSChindiActivity.this.interstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }
                });
            }
            InterstitialAd adToShow = this.interstitialAd;
            if (adToShow != null) {
                adToShow.show(this);
                // Once the ad is shown, opening the PDF waits for the ad's dismiss or failure
                // callback.
                return;
            }
            return;
        }
        openPdfFrom(ICSChindiActivity.this, view, position);
        loadInterstitialAdFrom(ICSChindiActivity.this);
    }

    /**
     * Returns true only when the WRITE_EXTERNAL_STORAGE check gives
     * PackageManager.PERMISSION_GRANTED. Otherwise it shows a dialog whose button requests the
     * permission with request code 0, and returns false.
     */
    private final boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Storage Permission");
            builder.setMessage("This App needs storage permission for storing files .");
            builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ActivityCompat.requestPermissions(ICSChindiActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                }
            });
            builder.show();
            return false;
        }
        return true;
    }

    /**
     * The directory is the files dir, "/", the data prefix and the subject. It is created when
     * missing. When it exists, every item whose PDF name exactly matches a file name there, case
     * included, is marked as stored.
     */
    private final void markDownloadedFiles() {
        StringBuilder dataDirPath = new StringBuilder();
        File filesDir = getFilesDir();
        dataDirPath.append(filesDir.getPath());
        String separator = "/";
        dataDirPath.append(separator);
        dataDirPath.append(AppConfig.INSTANCE.dataDirPrefix());
        dataDirPath.append(this.subject);
        File dataDir = new File(dataDirPath.toString());
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        } else {
            // Each file name is compared with every item's PDF name. A match only sets the flag
            // and never clears it, so items already marked stay marked.
            for (File f : dataDir.listFiles()) {
                int size = this.items.size();
                for (int i = 0; i < size; i++) {
                    if (f.getName().equals(this.items.get(i).getPdfName())) {
                        this.items.get(i).setStored(true);
                    }
                }
            }
            // The refresh only happens in the branch that scanned; a directory that was just
            // created has no files to match.
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The request is built even when ads are off, but the load only starts when showAds is true,
     * and it uses the application context.
     */
    private final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        if (AppConfig.INSTANCE.showAds()) {
            Context applicationContext = getApplicationContext();
            InterstitialAd.load(applicationContext,
                    AppConfig.INSTANCE.adUnitId(), request, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // After a failed load there is no ad, so the next tap opens content
                            // directly and starts another load.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            ICSChindiActivity.this.interstitialAd = ad;
                        }
                    }
            );
        }
    }

    /**
     * Starts PdfNotesActivity with the item's PDF name, the subject as its title, and the item's
     * chapter name.
     */
    private final void openPdf(View view, int position) {
        Intent intent = new Intent(this, PdfNotesActivity.class);
        intent.putExtra(AppConfig.INSTANCE.fileNameKey(), this.items.get(position).getPdfName());
        intent.putExtra(AppConfig.INSTANCE.titleKey(), this.subject);
        intent.putExtra(AppConfig.INSTANCE.chapterNameKey(), this.items.get(position).getChapterName());
        intent.putExtra(AppConfig.INSTANCE.chapterNameKey(), this.items.get(position).getChapterName());
        startActivity(intent);
    }

    /**
     * Builds the subject folder from the files dir, the prefix and the subject, the same path
     * markDownloadedFiles scans, plus the item's file inside it. These go to showDeleteDialog
     * together with the list, position, adapter and snackbar host.
     */
    private final void confirmDelete(int position) {
        StringBuilder dataDirParent = new StringBuilder();
        File filesDir = getFilesDir();
        dataDirParent.append(filesDir.getPath());
        File dataDir = new File(dataDirParent.toString(), AppConfig.INSTANCE.dataDirPrefix() + this.subject);
        StringBuilder pdfFileParent = new StringBuilder();
        pdfFileParent.append(filesDir.getPath());
        File pdfFile = new File(pdfFileParent.toString(), AppConfig.INSTANCE.dataDirPrefix() + this.subject + "/" + this.items.get(position).getPdfName());
        ArrayList<ChapterInfo> arrayList = this.items;
        ChapterAdapter currentAdapter = this.adapter;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(ViewIds.coordinator_product_info);
        AppUtilsKt.showDeleteDialog(this, arrayList, position, pdfFile, currentAdapter, dataDir, coordinatorLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                if (this.items.get(i).isDownloading() && !AppConfig.INSTANCE.downloadedIds().contains(this.downloadIds.get(i))) {
                    AppConfig.INSTANCE.downloadedIds().add(this.downloadIds.get(i));
                    String pdfName = this.items.get(i).getPdfName();
                    // A null PDF name is skipped, but the id has already been recorded.
                    if (pdfName != null) {
                        AppConfig.INSTANCE.pendingNames().add(pdfName);
                    }
                }
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (checkStoragePermission()) {
            markDownloadedFiles();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            ChapterAdapter currentAdapter = this.adapter;
            // An IllegalArgumentException from unregistering is ignored, so onStop still finishes.
            if (currentAdapter != null) {
                currentAdapter.unregisterDownloadReceiver();
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    private final void showError(Exception exception) {
        // Shows the exception's toString, which is its class name and message, as a short toast on
        // the application context.
        Toast.makeText(getApplicationContext(), exception.toString(), Toast.LENGTH_SHORT).show();
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findViewCached(int id) {
        // Ids are used as boxed Integer keys. A null lookup result is stored too, but get still
        // returns null for it, so a missing view is looked up again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * These static methods give the anonymous listener classes above access to the activity's
     * private fields and methods.
     */
    public static final InterstitialAd getInterstitialAd(ICSChindiActivity icsChindiActivity) {
        return icsChindiActivity.interstitialAd;
    }

    public static final void setInterstitialAdFrom(ICSChindiActivity icsChindiActivity, InterstitialAd interstitialAd) {
        icsChindiActivity.interstitialAd = interstitialAd;
    }

    public static final void confirmDeleteFrom(ICSChindiActivity icsChindiActivity, int position) {
        icsChindiActivity.confirmDelete(position);
    }

    public static final void showAdThenOpenPdfFrom(ICSChindiActivity icsChindiActivity, View view, int position) {
        icsChindiActivity.showAdThenOpenPdf(view, position);
    }

    public static final void openPdfFrom(ICSChindiActivity icsChindiActivity, View view, int position) {

        icsChindiActivity.openPdf(view, position);
    }

    public static final void loadInterstitialAdFrom(ICSChindiActivity icsChindiActivity) {
        icsChindiActivity.loadInterstitialAd();
    }

    public static final void showErrorFrom(ICSChindiActivity icsChindiActivity, Exception exception) {
        icsChindiActivity.showError(exception);
    }

    public final boolean isAdsEnabled() {
        return this.adsEnabled;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    /**
     * Returns the live list that the adapter also uses, so changes made through it affect the
     * displayed rows.
     */
    public final ArrayList<ChapterInfo> getItems() {
        return items;
    }
}
