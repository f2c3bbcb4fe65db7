package com.lormevel.chapters3;

/**
 * Metadata + runtime state for a single chapter/PDF entry shown in the RecyclerView.
 */
public final class ChapterInfo {

    /**
     * Display name; openPdfNotes sends it under chapterNameKey.
     */
    private String chapterName;
    private String label;
    private boolean failed;
    /**
     * Set when a file named pdfName exists in the data folder; only stored entries open on a
     * button tap.
     */
    private boolean stored;
    private int fileLength;
    /**
     * Compared with bare file names in the data folder, so it must hold a file name, not a path.
     */
    private String pdfName;
    /**
     * Placed between the download base path and pdfName when building a download path.
     */
    private String folderPath;
    private String folderName;
    private int percent;
    private int downloadedBytes;
    /**
     * onPause queues the download id and pdfName of each entry still downloading.
     */
    private boolean downloading;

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

    public int getFileLength() {
        return fileLength;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getPercent() {
        return percent;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public int getDownloadedBytes() {
        return downloadedBytes;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isStored() {
        return stored;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStored(boolean stored) {
        this.stored = stored;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setDownloadedBytes(int downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }
}
