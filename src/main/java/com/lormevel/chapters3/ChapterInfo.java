package com.lormevel.chapters3;

/**
 * Metadata + runtime state for a single chapter/PDF entry shown in the RecyclerView.
 */
public final class ChapterInfo {

    /**
     * Display name; openPdfNotes sends it under pdfPathKey.
     */
    private String chapterName;
    private String label;
    private boolean downloaded;
    /**
     * Set when a file named pdfName exists in the data folder; only checked entries open on a
     * button tap.
     */
    private boolean checked;
    private int pageCount;
    /**
     * Compared with bare file names in the data folder, so it must hold a file name, not a path.
     */
    private String pdfName;
    /**
     * Placed between the download base path and pdfName when building a download path.
     */
    private String thumbnail;
    private String folderName;
    private int position;
    private int progress;
    /**
     * onPause queues the download id and pdfName of each done entry.
     */
    private boolean done;

    // Default constructor
    public ChapterInfo() {}

    public ChapterInfo(String chaptername) {
        this.chapterName = chaptername;
    }

    public ChapterInfo(String chaptername, String pdfname) {
        this.chapterName = chaptername;
        this.pdfName = pdfname;
    }

    // --- Getters & Setters ---

    public String getChapterName() {
        return chapterName;
    }

    public String getLabel() {
        return label;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getPosition() {
        return position;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDone() {
        return done;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Same effect as setChecked.
     */
    public void setCheckedFlag(boolean checked) {
        this.checked = checked;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
