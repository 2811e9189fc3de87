/*
 * Walks a directory tree with worker threads that share the scan manager's two queues: each worker
 * takes a directory from the directory queue, puts its subdirectories back on that queue and
 * passes files and empty directories to the file queue. Plain paths are listed through
 * java.io.File, and entries that carry a content uri are listed through the document loader.
 * Children are tagged by name at depths 1 and 2, and each child inherits one category flag from
 * its parent, so a tag set near the top marks the whole subtree below it.
 */
package app.residual.scan;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.index.DocumentFileWrapper;
import app.cleaner.scan.ScanFile;
import app.cleaner.scan.ScanFile.ScanFileLoader;
import app.cleaner.scan.ScanPaths;
import androidx.documentfile.provider.DocumentFile;

public final class DirectoryScanner implements Runnable {

    public final Context context;
    public final int maxDepth;
    public final ScanManager scanManager;

    public DirectoryScanner(
            Context context,
            int maxDepth,
            ScanManager scanManager
    ) {
        this.context = context;
        this.maxDepth = maxDepth;
        this.scanManager = scanManager;
    }

    @Override
    public void run() {
        // Each worker keeps taking directories while the manager is active and exits once the
        // directory queue stays empty for 500 ms or the thread is interrupted.
        while (scanManager.isActive) {
            ScanItem file;
            try{
                file = scanManager.dirQueue.poll(500L, TimeUnit.MILLISECONDS);
                if (file == null) {
                    return;
                }
            }catch (InterruptedException e) {
                return;
            }
            // An error from one directory is discarded, so the worker moves on to the next queued
            // item.
            try {
                this.scan(file);
            }catch (Throwable e) {
            }
        }
    }

    /**
     * Expands one directory into child items one level deeper than the parent.
     */
    public void scan(ScanItem file) {
        Uri uri = file.uri;
        // A non-null uri takes the document route, which is how the Android/data entry tagged
        // below is listed on newer systems.
        if (uri != null) {
            ScanFileLoader loader = ScanFile.LOADER;
            Context context = this.context;
            var children = loader.listChildren(context, uri);
            // An empty directory is passed on itself, marked empty and done, so the file consumer
            // still sees it.
            if (children.isEmpty()) {
                file.isEmpty = true;
                file.isDone = true;
                scanManager.fileQueue.add(file);
                return;
            }
            for (DocumentFileWrapper child : children) {
                ScanItem entry = new ScanItem();
                entry.depth = file.depth + 1;
                entry.uri = child.uri;
                entry.documentFile = child;
                entry.isInData = true;
                if (child.isDirectory()) {
                    // Directories past maxDepth are dropped, but files at that depth are still
                    // queued; with maxDepth 3, a directory at depth 4 is skipped while a file at
                    // depth 4 goes to the file queue.
                    if (entry.depth > maxDepth) {
                        continue;
                    }
                    scanManager.dirQueue.add(entry);
                } else {
                    scanManager.fileQueue.add(entry);
                }
            }
            return;
        }
        String path = file.path;
        if (path == null || path.length() == 0) {
            return;
        } else {
            java.io.File directory = new java.io.File(path);
            if (!directory.exists()) {
                return;
            }
            java.io.File[] children = directory.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, and such
            // items are skipped without any output.
            if (children == null) {
                return;
            }
            if (children.length == 0) {
                file.isEmpty = true;
                file.isDone = true;
                scanManager.fileQueue.add(file);
            } else {
                for (java.io.File child : children) {
                    ScanItem entry = new ScanItem();
                    entry.depth = file.depth + 1;
                    entry.path = child.getAbsolutePath();
                    String lowerName = child.getName();
                    // Locale.ROOT keeps the lowercasing independent of the device language, so
                    // names such as "DCIM" match the literal cases.
                    lowerName = lowerName.toLowerCase(Locale.ROOT);
                    // Name tags apply only to direct children of the depth-0 start item and to
                    // their children; deeper levels get their flags through inheritance alone.
                    switch (entry.depth) {
                        case 1:
                            switch(lowerName){
                                case "downloads":
                                case "ucdownloads":
                                case "download":
                                    entry.isDownloadsDir = true;
                                    if("ucdownloads".equals(lowerName)){
                                        entry.isUcDownload = true;
                                    }
                                    break;
                                case "android":
                                    entry.isAndroidDir = true;
                                    break;
                                case "dcim":
                                case "pictures":
                                    entry.isPictureDir = true;
                                    break;
                                case "tencent":
                                case "whatsapp":
                                    // Two chat-app directory names get their own flag, which is
                                    // not passed down to children.
                                    entry.isChatApp = true;
                            }
                            break;
                        case 2:
                            if (file.isAndroidDir) {
                               if("data".equals(lowerName)){
                                   entry.isDataDir = true;
                                   // From API level 30 on, Android/data is reached through a
                                   // document tree uri instead of the file path; the shared root
                                   // document is created once and then reused.
                                   if(Build.VERSION.SDK_INT > 29){
                                       ScanFileLoader cachedLoader = ScanFile.LOADER;
                                       Context context = this.context;
                                       if (ScanFile.rootDocument == null) {
                                           ScanPaths.Companion instance = ScanPaths.INSTANCE;
                                           ScanFile.rootDocument = DocumentFile.fromTreeUri(context, ScanPaths.DATA_URI);
                                       }
                                       DocumentFile document = ScanFile.rootDocument;
                                       // If the tree uri cannot be opened, the entry keeps only
                                       // its path and is listed through java.io.File.
                                       if (document != null) {
                                           entry.uri = document.getUri();
                                       }

                                   }
                               }else if("obb".equals(lowerName)){
                                   entry.isObbDir = true;
                               }
                            }else if(file.isPictureDir){
                                if("camera".equals(lowerName)){
                                    entry.isCameraDir = true;
                                }else if("screenshots".equals(lowerName)){
                                    entry.screenshotsDir = true;
                                }
                            }
                    }
                    // Only the first matching category of the parent is inherited.
                    if (!file.isDataDir && !file.isInData) {
                        if (!file.isObbDir && !file.isMediaCategory) {
                            if (!file.isDownloadsDir && !file.isInDownloads) {
                                if (!file.isCameraDir && !file.isInCamera) {
                                    if(file.screenshotsDir || file.isScreenshotCategory){
                                        entry.isScreenshotCategory = true;
                                    }
                                } else {
                                    entry.isInCamera = true;
                                }
                            } else {
                                entry.isInDownloads = true;
                            }
                        } else {
                            entry.isMediaCategory = true;
                        }
                    } else {
                        entry.isInData = true;
                    }
                    if (child.isDirectory()) {
                        if (entry.depth > maxDepth) {
                            continue;
                        }
                        scanManager.dirQueue.add(entry);
                    } else {
                        scanManager.fileQueue.add(entry);
                    }
                }
            }
        }
    }


}
