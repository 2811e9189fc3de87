/*
 * Removes the paths of one CleanItem and records them in DeletedPathRegistry. Depending on isFile
 * it clears either the file set or the directory set through FileHelper.clearPath. It then marks
 * each URI deleted through ScanFile, and when fromMediaStore is set it also deletes the matching
 * MediaStore Files rows. A path or URI is recorded with addFile only when its ScanProgress is not
 * flagged as cleaning.
 */
package app.clean2;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Set;

import app.cleaner.scan.ScanFile;
import app.scan.core.ScanProgress;
import app.util2.ExternalPaths;
import app.util2.FileSystemUtils.FileHelper;
import app.util2.PathUtils;
import app.clean.ScanController;
import androidx.documentfile.provider.DocumentFile;

/**
 * Deletes the files, directories and content URIs of a clean item and their MediaStore entries.
 */
public final class CacheDeleter implements Deleter {
    @Override
    public void delete(Context context, CleanItem deleteInfo) {
        ScanProgress uriProgress;
        ScanProgress dirProgress;
        ScanProgress fileProgress;
        // isFile selects which of the two path sets is cleared; the other set is not read in this
        // step.
        if (deleteInfo.isFile) {
            Set<String> files = deleteInfo.files;
            if (files != null) {
                for (String str : files) {
                    // An empty entry skips clearPath and gets a fresh ScanProgress, so whether it
                    // is recorded depends only on that object's initial cleaning flag.
                    if (TextUtils.isEmpty(str)) {
                        fileProgress = new ScanProgress();
                    } else {
                        // clearPath receives the item's external flag and tag along with the path,
                        // and the progress it returns decides registration below.
                        fileProgress = FileHelper.INSTANCE.clearPath(new File(str), deleteInfo.isExternal, deleteInfo.tag);
                    }

                    if (!fileProgress.cleaning) {
                        DeletedPathRegistry registry = DeletedPathRegistry.instance;
                        registry.addFile(str);
                    }
                }
            }
        } else {
            Set<String> dirs = deleteInfo.dirs;
            if (dirs != null) {
                for (String str: dirs) {
                    if (TextUtils.isEmpty(str)) {
                        dirProgress = new ScanProgress();
                    } else {
                        dirProgress = FileHelper.INSTANCE.clearPath(new File(str), deleteInfo.isExternal, deleteInfo.tag);
                    }
                    // Directories are recorded with addFile as well, so
                    // DeletedPathRegistry.containsFile, not containsDir, reports them.
                    if (!dirProgress.cleaning) {
                        DeletedPathRegistry registry = DeletedPathRegistry.instance;
                        registry.addFile(str);
                    }
                }
            }
        }
        // URIs are handled after the path sets for every item, whatever isFile says.
        Set<String> uris = deleteInfo.uris;
        if (uris != null) {
            for (String str : uris) {
                long ts = deleteInfo.timestamp;
                boolean isExternal = deleteInfo.isExternal;
               // Each URI gets its own progress object for markDeleted to fill in; if the string
               // is empty or no app context is available, the object is left as created.
               uriProgress = new ScanProgress();
                if (!TextUtils.isEmpty(str)) {
                    Context appContext = ScanController.getContext();
                    if (appContext != null) {
                        // The URI is wrapped as a single DocumentFile using ScanController's
                        // context, and the item's timestamp and external flag are passed with it.
                        ScanFile.INSTANCE.markDeleted(DocumentFile.fromSingleUri(appContext, Uri.parse(str)), ts, isExternal, uriProgress);
                    }
                }
                if (!uriProgress.cleaning) {
                    DeletedPathRegistry registry = DeletedPathRegistry.instance;
                    ExternalPaths.UriResolver uriResolver = ExternalPaths.UriResolver.INSTANCE;
                        // The registry stores the path resolved from the URI, using the context
                        // given to delete rather than the app context.
                        registry.addFile(uriResolver.resolve(context, str));
                }
            }
        }
        if (deleteInfo.fromMediaStore) {
            // Directory items get a range delete plus an exact-path delete for each directory and
            // then return; file items get only exact-path deletes.
            if (!deleteInfo.isFile) {
                Set<String> dirs2 = deleteInfo.dirs;
                if (dirs2 != null) {
                    for (String str : dirs2) {
                        // Remove the MediaStore rows whose paths lie between the directory's bounds
                        try {
                            // An Exception thrown by the resolver is swallowed, so the remaining
                            // directories are still processed.
                            context.getContentResolver().delete(
                                   MediaStore.Files.getContentUri("external"),
                                    "_data > ? AND _data < ?",
                                    new String[]{PathUtils.lowerBound(str), PathUtils.upperBound(str)}
                            );
                        } catch (Exception e) {
                        } catch (Throwable e) {
                            throw e;
                        }
                            // The row whose _data equals the directory path itself is removed
                            // separately through deleteFromMediaStore.
                            deleteFromMediaStore(context, str);
                    }
                }
                // Returning here keeps the file loop below from running for directory items.
                return;
            }
            Set<String> files2 = deleteInfo.files;
            if (files2 != null) {
                for (String str : files2) {
                    deleteFromMediaStore(context, str);
                }
            }
        }
    }

    /**
     * Deletes the external MediaStore Files rows whose _data equals path and returns the row count
     * the resolver reported, or -1 if the call threw an Exception; delete ignores this count.
     */
    public final int deleteFromMediaStore(Context cxt, String path) {
        int i;
        i = -1;
        try {
            i = cxt.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    "_data=?",
                    new String[]{path}
            );
        } catch (Exception e) {

        }
        return i;
    }
}
