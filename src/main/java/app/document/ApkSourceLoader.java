/*
 * Turns APK files into APK-category FileEntry records, either from a cursor row path (createEntry)
 * or from a ScanItem found on the walk (createItemEntry). App fields come from AppInfoLoader and
 * fall back to null or empty text when the lookup finds nothing. Only createItemEntry records
 * results in ScanCache.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.appinfo.AppInfo;
import app.appinfo.AppInfoLoader;
import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.AppInfoUtils;
import app.util2.ExternalPaths;
import app.clean.scan.FileCategory;

public final class ApkSourceLoader extends BaseMediaScanner {
    @NonNull
    @Override
    public FileCategory getCategory() {
        return FileCategory.APK;

    }

    @Override
    public  @Nullable FileEntry createEntry(Context context, @NonNull Cursor cursor, @NonNull String filePath) {


        FileEntry candidate = new FileEntry();
        // Cursor rows always get depth 40, yet unlike depth-40 walk items they still get the app
        // lookup below.
        candidate.setDepth(40);
        candidate.setCategory(FileCategory.APK);
        candidate.setValid(true);
        candidate.setDirectory(false);
        candidate.setHidden(false);

        // Time and size come from the inherited getters; the cursor argument is never read here.
        candidate.setModified(getModifiedTime());
        candidate.setSize(getFileSize());
        candidate.setPath(filePath);

        AppInfo appInfo = AppInfoLoader.INSTANCE.getAppInfo(filePath);
        // Each field falls back on its own: noApp true and rootPath null with no app info, while
        // label and APK path become empty also when just that field is null.
        candidate.setNoApp(appInfo == null);
        candidate.setRootPath( appInfo == null ? null : appInfo.getPackageName());
        candidate.setAppLabel( appInfo == null || appInfo.getLabel() == null ? "" : appInfo.getLabel());
        candidate.setApkPath( appInfo == null || appInfo.getApkPath() == null ? "" : appInfo.getApkPath());
        candidate.setAppEntry(AppInfoUtils.INSTANCE.resolve(context,appInfo == null ? null : appInfo.getPackageName()));


        return candidate;
    }

    @Override
    public  @Nullable FileEntry createItemEntry(Context context, @NotNull ScanItem leveledDir, long size, long modified) {

        FileEntry entry = new FileEntry();

        entry.setCategory(FileCategory.APK);
        entry.setValid(true);

        // With a URI, the path is resolved from its string and the raw string is kept as parent;
        // otherwise the name or empty text is the path.
        if (leveledDir.getFileUri() != null) {

            entry.setPath(ExternalPaths.UriResolver.INSTANCE.resolve( context,leveledDir.getFileUri().toString()));

            entry.setParent(leveledDir.getFileUri().toString());

        }
        else
            entry.setPath(leveledDir.getName() != null?leveledDir.getName(): "" );

        entry.setModified(modified);
        entry.setSize(size);



        entry.setDirectory(false);
        entry.setHidden(false);

        // Data or media items skip the lookup with depth 40; all others are looked up by resolved
        // path and get depth 7.
        if (leveledDir.isInData || leveledDir.isMediaCategory){

            entry.setDepth(40);

        }
        else {

            AppInfo appInfo = AppInfoLoader.INSTANCE.getAppInfo(entry.getPath());

            entry.setDepth(7);
            entry.setNoApp(appInfo == null);
            entry.setRootPath( appInfo == null ? null : appInfo.getPackageName());
            entry.setAppLabel( appInfo == null || appInfo.getLabel() == null ? "" : appInfo.getLabel());
            entry.setApkPath( appInfo == null || appInfo.getApkPath() == null ? "" : appInfo.getApkPath());
            entry.setAppEntry(AppInfoUtils.INSTANCE.resolve(context,appInfo == null ? null : appInfo.getPackageName()));


        }

        // A path already in map5 still returns a full entry but is not queued again.
        if (ScanCache.map5.containsKey(entry.getPath()))
            return entry;


        ScanCache.queue8.add(entry);

        // Only the looked-up branch sets depth 7, so just those entries also go to queue4.
        if (entry.getDepth()==7)ScanCache.queue4.add(entry);

        ScanCache.map5.put(entry.getPath(),1);


        return entry;
    }

}
