/*
 * Copies R.id values into public static int constants that the screens read instead of R.id. Two
 * layout ids are reachable under two spellings, and several constants carry a name that differs
 * from the layout id they hold.
 */
package com.lormevel;

/**
 * The view ids the screens read, under the names they read them by.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbar_title;
    /**
     * Same value as toolbarTitle under the snake-case spelling; if the layout id is renamed, both
     * constants change together.
     */
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int recycler_view_main = R.id.recycler_view_main;
    public static final int coordinatorProductInfo = R.id.coordinator_product_info;
    /**
     * Same value as coordinatorProductInfo; the pair must stay on one id.
     */
    public static final int coordinator_product_info = R.id.coordinator_product_info;
    public static final int drawerLayout = R.id.drawer_layout;
    public static final int main_text = R.id.main_text;
    public static final int main_image = R.id.main_image;
    public static final int chapterName = R.id.chapterName;
    public static final int chapterNumber = R.id.chapterNumber;
    public static final int buttonText = R.id.button_text;
    public static final int buttonTextOnline = R.id.button_text_online;
    /**
     * The layout id is deletebtn, not deleteButton, so search layouts for that spelling.
     */
    public static final int deleteButton = R.id.deletebtn;
    public static final int cancelButton = R.id.cancelButton;
    public static final int progressBar = R.id.progressBar;
    public static final int downloadedText = R.id.downloadedText;
    public static final int webView = R.id.webView;
    public static final int adView = R.id.adView;
    public static final int pdfView = R.id.pdfView;
    public static final int coordinatorLayout = R.id.coordinator;
    public static final int bottomSheet = R.id.bottomSheetCard;
    /**
     * The three bookmark constants map to generic ids (recyclerView, bookmarkTitle, closeButton),
     * and R.id gives one int per name across all layouts.
     */
    public static final int bookmarksRecycler = R.id.recyclerView;
    public static final int bookmarksSummary = R.id.bookmarkTitle;
    public static final int closeBottomSheet = R.id.closeButton;

    /**
     * A private constructor keeps outside code from creating an instance; the class only holds
     * constants.
     */
    private ViewIds() {
    }
}
