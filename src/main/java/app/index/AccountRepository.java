/*
 * Builds a file entry for one scanned item by reading its lowercased name, size and modification
 * time from either its URI's document wrapper or its plain path, then deciding where it goes.
 * Items with a positive size that are not both empty and done get an extension derived from the
 * name and go to scanFile, which picks one primary reader by extension, name or location and
 * returns that reader's result. scanFile may also call extra readers for root or secure items,
 * items with no primary reader, and large items outside flagged directories. The item's isDone
 * flag is shared state: scan sets it before handing the item to the default reader.
 */
package app.index;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.AppRegistry;
import app.cleaner.FileExtensions;
import app.media.spec.MediaItemReader;
import app.scan.core.FileEntry;
import app.util2.BaseDao;
import app.util2.ExternalPaths;
import app.util2.MimeUtils;

public final class AccountRepository {

    /**
     * Scans metadata for a single file/directory.
     *
     * @param scanDirInfo scan directory info
     * @return scan file entry
     */
    public final app.scan.core.FileEntry scan(app.residual.scan.ScanItem scanDirInfo) {
        long length;
        long lastModified;
        String fileName;
        String extension;
        // Kotlin's parameter check throws at once if the item is null.
        Intrinsics.checkParameterIsNotNull(scanDirInfo, "scanDirInfo");
        Uri uri = scanDirInfo.uri;
        if (uri != null) {
            String uriString = String.valueOf(uri);
            BaseDao.holder.track(uriString);
            Locale locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "US");
            // For URI entries the last segment of the URI becomes the lowercased file name.
            fileName = ExternalPaths.UriResolver.INSTANCE.lastSegment(uriString).toLowerCase(locale);
            Intrinsics.checkExpressionValueIsNotNull(fileName, "this as java.lang.String).toLowerCase(locale)");
            DocumentFileWrapper documentFile = scanDirInfo.documentFile;
            // With no document wrapper, size and time stay 0, and a size of 0 later sends the item
            // to the default reader.
            length = documentFile == null ? 0L : documentFile.size;
            DocumentFileWrapper documentFile2 = scanDirInfo.documentFile;
            lastModified = documentFile2 == null ? 0L : documentFile2.time;
        } else {
            String path = scanDirInfo.path;
            File file = null;
            // A null or empty path leaves file null, so size and time are 0 and the name becomes
            // the empty string.
            if (!(path == null || path.length() == 0)) {
                file = new File(path);
            }
            length = file == null ? 0L : file.length();
            lastModified = file == null ? 0L : file.lastModified();
            if (file != null && (fileName = file.getName()) != null) {
                // A fixed locale keeps lowercasing independent of the device locale, so later name
                // and extension comparisons behave the same everywhere.
                String lowerCase = fileName.toLowerCase(Locale.ROOT);
                Intrinsics.checkExpressionValueIsNotNull(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                fileName = lowerCase;
            } else {
                fileName = "";
            }
        }
        // Trace of the three outcomes: with length 0, the item goes to the default reader; with
        // length 100, isEmpty true and isDone false, it returns null; with length 100 and isEmpty
        // false, it goes to scanFile.
        if (length > 0 && (!scanDirInfo.isEmpty || !scanDirInfo.isDone)) {
            if (scanDirInfo.isEmpty) {
                return null;
            }
            // Takes the last dot, so "a.tar.gz" gives ".gz", unless the name ends with an APK entry
            // that spans two dots (".apk.1").
            int indexOf = fileName.lastIndexOf(".");
            // A name with no dot gives -1, and a leading-dot name such as ".nomedia" gives 0, so
            // both get a null extension.
            if (indexOf > 0) {
                String substring = fileName.substring(indexOf);
                Intrinsics.checkExpressionValueIsNotNull(substring, "this as java.lang.String).substring(startIndex)");
                extension = substring;
                // Every match overwrites the previous one, so the last matching list entry wins,
                // replacing the plain dot extension.
                for (String apk : FileExtensions.archiveExtensions) {
                    if (fileName.endsWith(apk)) {
                        extension = apk;
                    }
                }
            } else {
                extension = null;
            }
            return scanFile(scanDirInfo, length, fileName, lastModified, extension);
        }
        // Entries without size, or directories already scanned, go to the default reader.
        scanDirInfo.isDone = true;
        return ((MediaItemReader) AppRegistry.defaultReader.getValue()).read(scanDirInfo, length, lastModified, CacheType.FULL_SCAN);
    }

    /**
     * The branches are tried in order and the first match picks the only primary reader; the names
     * "temp" and "log" match exactly, which works because scan passes lowercased names.
     */
    public final FileEntry scanFile(app.residual.scan.ScanItem scanDirInfo, long length, java.lang.String fileName, long lastModified, java.lang.String extension) {
        MediaItemReader reader;
        reader = null;
        if (CollectionsKt.contains(FileExtensions.imageExtensions, extension) || Intrinsics.areEqual(fileName, "temp")) {
            reader = (MediaItemReader) AppRegistry.dispatcher.getValue();
        } else if (CollectionsKt.contains(FileExtensions.videoExtensions, extension) || Intrinsics.areEqual(fileName, "log")) {
            reader = AppRegistry.getLogReader();
        } else if (CollectionsKt.contains(FileExtensions.documentExtensions, extension)) {
            reader = AppRegistry.documentReader();
        } else if (CollectionsKt.contains(FileExtensions.audioExtensions, extension)) {
            reader = AppRegistry.mediaReader();
        } else if (CollectionsKt.contains(FileExtensions.archiveExtensions, extension)) {
            reader = AppRegistry.cacheReader();
        } else {
            // Unlike the earlier branch, this matches an archive entry found anywhere in the name,
            // case-sensitively, not only as the extension.
            ArrayList<String> arrayList = FileExtensions.archiveExtensions;
            boolean containsMatchingAny = false;
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator<String> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (StringsKt.contains(fileName, it.next(), false)) {
                        containsMatchingAny = true;
                        break;
                    }
                }
            }
            if (containsMatchingAny) {
                reader = AppRegistry.cacheReader();
            } else if (CollectionsKt.contains(FileExtensions.providerExtensions, extension)) {
                reader = (MediaItemReader) AppRegistry.documentProvider.getValue();
            } else {
                // A URI is lowercased and searched for "/cache/" in percent-encoded form (%2f),
                // while a plain path is searched for "/cache/" literally and case-sensitively.
                boolean inCache = false;
                if (scanDirInfo.uri != null) {
                    String uri = String.valueOf(scanDirInfo.uri);
                    Locale locale = Locale.US;
                    Intrinsics.checkExpressionValueIsNotNull(locale, "US");
                    String lowerCase = uri.toLowerCase(locale);
                    Intrinsics.checkExpressionValueIsNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    if (StringsKt.contains((java.lang.CharSequence) lowerCase, (java.lang.CharSequence) "%2fcache%2f", false)) {
                        inCache = true;
                    }
                }
                if (!inCache && scanDirInfo.path != null && StringsKt.contains((java.lang.CharSequence) scanDirInfo.path, (java.lang.CharSequence) "/cache/", false)) {
                    inCache = true;
                }
                if (inCache) {
                    reader = (MediaItemReader) AppRegistry.cacheProvider.getValue();
                } else if (!scanDirInfo.isInData && !scanDirInfo.isAndroidDir && !scanDirInfo.isCacheDir
                        && !scanDirInfo.isTempDir && !scanDirInfo.isMediaCategory
                        && extension != null && extension.length() > 2) {
                    // The extension keeps its dot, so a length above 2 means at least two
                    // characters after it: ".md" passes as "md", while ".c" is skipped and leaves
                    // reader null.
                    java.lang.String substring2 = extension.substring(1);
                    Intrinsics.checkExpressionValueIsNotNull(substring2, "this as java.lang.String).substring(startIndex)");
                    java.lang.String mime = MimeUtils.helper.getMimeType(substring2);
                    if (mime != null) {
                        reader = AppRegistry.pathReader();
                    }
                }
            }
        }
        // Only the primary reader's entry is returned; the reads below run for their effects and
        // their results are discarded.
        FileEntry scanEntry = null;
        if (reader != null) {
            scanEntry = reader.read(scanDirInfo, length, lastModified, CacheType.FULL_SCAN);
        }
        // Root or secure items get this extra read whether or not a primary reader was found.
        if (scanDirInfo.isRoot || scanDirInfo.isSecure) {
            ((MediaItemReader) AppRegistry.logProvider.getValue()).read(scanDirInfo, length, lastModified, CacheType.FULL_SCAN);
        }
        // When no primary reader matched, this read still runs, but the method returns null.
        if (reader == null) {
            ((MediaItemReader) AppRegistry.fallbackProvider.getValue()).read(scanDirInfo, length, lastModified, CacheType.FULL_SCAN);
        }
        // The threshold is 200 * 1024 = 204800 bytes, compared strictly: a 300 KB file outside
        // data, Android, cache, temp and media-category folders also reaches this reader.
        if (length > ((long) 200) * ((long) 1024) && !scanDirInfo.isInData && !scanDirInfo.isAndroidDir && !scanDirInfo.isCacheDir && !scanDirInfo.isTempDir && !scanDirInfo.isMediaCategory) {
            ((MediaItemReader) AppRegistry.largeFileProvider.getValue()).read(scanDirInfo, length, lastModified, CacheType.FULL_SCAN);
        }
        return scanEntry;
    }
}
