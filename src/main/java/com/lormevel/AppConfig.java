/*
 * Holds app-wide configuration in static fields behind one shared instance: string keys, names and
 * path prefixes decoded by StringTable while the class initialises, plus two mutable lists and an
 * ads flag. The accessors on INSTANCE return the static fields themselves, so every caller reads
 * the same values, and the lists are the live shared objects. MlActivity uses the keys for intent
 * extras and preferences, the prefixes to build storage paths and URLs, and the lists to record
 * downloads in progress so that other code in the same process can see them.
 */
package com.lormevel;

import app.strings.StringTable;

import java.util.ArrayList;

public final class AppConfig {
    /**
     * Created before the static block assigns any field, which works because the private
     * constructor reads nothing; accessors called later see the decoded values.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * Assigned in its declaration, so it is set before the static block runs.
     */
    public static final String gradientKey = StringTable.decodeString(6320516256179561891L);
    public static final String adUnitId;
    /**
     * The non-final String fields can be reassigned by any class, and the new value is then seen
     * by every later reader of the matching accessor.
     */
    public static String cacheName;
    public static final String colorKey;
    public static final String progressKey;
    public static final String downloadedKey;
    public static final String fileLengthKey;
    public static final String downloadIdKey;
    public static final String urlKey;
    public static final String dataDirPrefix;
    /**
     * Shared across activities for the life of the process; MlActivity.onPause adds the id of each
     * item still downloading, once per id.
     */
    public static ArrayList<Long> downloadedIds;
    public static final String downloadPath;
    public static String reviewPrefsName;
    public static final String fileDirPrefix;
    public static String fileNameKey;
    public static final String darkThemeKey;
    public static final String bookAdUnitId;
    public static String listTypeKey;
    public static String chapterNameKey;
    /**
     * Appended in the same step as an id in downloadedIds, except when the item's file name is
     * null, so positions in the two lists need not match.
     */
    public static ArrayList<String> pendingNames;
    public static final String prefsName;
    public static final String sharedPrefsName;
    /**
     * True by default; when false, MlActivity.loadInterstitialAd returns without a request, so the
     * interstitial stays null and the open paths show content at once.
     */
    public static boolean showAds;
    public static String titleKey;
    public static String versionTag;
    public static String viewModeKey;

    // Values are stored encoded and decoded when the class loads; some results are not kept.
    static {
        StringTable.decodeString(6320516230409758115L);
        StringTable.decodeString(6320516187460085155L);
        // Each final field has to be assigned exactly once in this block, so moving or dropping
        // one of these assignments will not compile.
        fileDirPrefix = StringTable.decodeString(6320516148805379491L);
        downloadPath = StringTable.decodeString(6320515946941916579L);
        titleKey = StringTable.decodeString(6320515745078453667L);
        viewModeKey = StringTable.decodeString(6320515702128780707L);
        StringTable.decodeString(6320515663474075043L);
        listTypeKey = StringTable.decodeString(6320515620524402083L);
        versionTag = StringTable.decodeString(6320515560394859939L);
        StringTable.decodeString(6320515483085448611L);
        StringTable.decodeString(6320515435840808355L);
        StringTable.decodeString(6320515354236429731L);
        StringTable.decodeString(6320515289811920291L);
        dataDirPrefix = StringTable.decodeString(6320515216797476259L);
        StringTable.decodeString(6320515143783032227L);
        StringTable.decodeString(6320515083653490083L);
        StringTable.decodeString(6320515040703817123L);
        StringTable.decodeString(6320514894674929059L);
        StringTable.decodeString(6320514667041662371L);
        StringTable.decodeString(6320514460883232163L);
        StringTable.decodeString(6320514413638591907L);
        bookAdUnitId = StringTable.decodeString(6320514271904671139L);
        adUnitId = StringTable.decodeString(6320514104400946595L);
        StringTable.decodeString(6320513936897222051L);
        StringTable.decodeString(6320513799458268579L);
        StringTable.decodeString(6320513601889772963L);
        StringTable.decodeString(6320513395731342755L);
        StringTable.decodeString(6320513163803108771L);
        StringTable.decodeString(6320513107968533923L);
        StringTable.decodeString(6320513082198730147L);
        StringTable.decodeString(6320512914695005603L);
        StringTable.decodeString(6320512678471804323L);
        // Created here during class initialisation, so the lists are non-null by the time any
        // other class can reach them, unless reassigned.
        downloadedIds = new ArrayList<>();
        pendingNames = new ArrayList<>();
        StringTable.decodeString(6320512652702000547L);
        StringTable.decodeString(6320512609752327587L);
        showAds = true;
        fileNameKey = StringTable.decodeString(6320512571097621923L);
        chapterNameKey = StringTable.decodeString(6320512532442916259L);
        StringTable.decodeString(6320512506673112483L);
        cacheName = StringTable.decodeString(6320512416478799267L);
        sharedPrefsName = StringTable.decodeString(6320512377824093603L);
        colorKey = StringTable.decodeString(6320512347759322531L);
        StringTable.decodeString(6320512321989518755L);
        StringTable.decodeString(6320512300514682275L);
        progressKey = StringTable.decodeString(6320512248975074723L);
        downloadedKey = StringTable.decodeString(6320512210320369059L);
        fileLengthKey = StringTable.decodeString(6320512167370696099L);
        downloadIdKey = StringTable.decodeString(6320512120126055843L);
        urlKey = StringTable.decodeString(6320512081471350179L);
        prefsName = StringTable.decodeString(6320512051406579107L);
        darkThemeKey = StringTable.decodeString(6320512025636775331L);
        reviewPrefsName = StringTable.decodeString(6320512004161938851L);
    }

    private AppConfig() {
    }

    /**
     * Each accessor returns the static field directly; a field that has been reassigned elsewhere
     * is returned with its new value.
     */
    public final String downloadPath() {
        return downloadPath;
    }

    public final String fileDirPrefix() {
        return fileDirPrefix;
    }

    public final String gradientKey() {
        return gradientKey;
    }


    public final String adUnitId() {
        return adUnitId;
    }

    public final String bookAdUnitId() {
        return bookAdUnitId;
    }

    public final String fileNameKey() {
        return fileNameKey;
    }

    /**
     * Returns the shared list itself, so adding to the result changes what every other caller
     * sees.
     */
    public final ArrayList<Long> downloadedIds() {
        return downloadedIds;
    }

    public final String darkThemeKey() {
        return darkThemeKey;
    }

    public final String listTypeKey() {
        return listTypeKey;
    }

    public final String titleKey() {
        return titleKey;
    }

    public final String versionTag() {
        return versionTag;
    }

    public final ArrayList<String> pendingNames() {
        return pendingNames;
    }

    public final String prefsName() {
        return prefsName;
    }

    public final String viewModeKey() {
        return viewModeKey;
    }

    public final String cacheName() {
        return cacheName;
    }

    public final String colorKey() {
        return colorKey;
    }

    public final String sharedPrefsName() {
        return sharedPrefsName;
    }

    public final String dataDirPrefix() {
        return dataDirPrefix;
    }

    public final String chapterNameKey() {
        return chapterNameKey;
    }

    public final String reviewPrefsName() {
        return reviewPrefsName;
    }

    /**
     * Reads the flag live, so a change made through the static field affects the next ad request.
     */
    public final boolean showAds() {
        return showAds;
    }
}
