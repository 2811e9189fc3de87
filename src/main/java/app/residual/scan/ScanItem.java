package app.residual.scan;

import android.net.Uri;

import app.index.DocumentFileWrapper;

/**
 * Work item holding either a path or a document uri. depth is the parent's depth plus one, and the
 * category flags are set by DirectoryScanner.
 */
public final class ScanItem {
    public String path;
    public Uri uri;
    public DocumentFileWrapper documentFile;
    public int depth;
    public boolean isPictureDir;
    public boolean isObbDir;
    public boolean isMediaCategory;
    public boolean isDownloadsDir;

    public boolean isInDownloads;
    public boolean isDataDir;
    public boolean isChatApp;
    public boolean isCameraDir;
    public boolean isEmpty;
    public boolean isInData;
    public boolean isAndroidDir;
    public boolean isScreenshotCategory;
    public boolean screenshotsDir;
    public boolean isUcDownload;
    public boolean isDone;

    public boolean isInCamera;
    /** Flags the file classifier honours; DirectoryScanner sets none of them. */
    public boolean isCacheDir;
    public boolean isTempDir;
    public boolean isRoot;
    public boolean isSecure;

    /** APK and unknown-file loaders read the uri and path through these. */
    public final Uri getFileUri() {
        return uri;
    }

    public final String getName() {
        return path;
    }

}
