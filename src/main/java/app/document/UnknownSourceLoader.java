/*
 * Turns files into UN_KNOW FileEntry records of depth 47, either from a cursor row path
 * (createEntry) or from a walked ScanItem (createItemEntry). Both set a display name joined
 * against the primary volume path. A path not yet in ScanCache.map6 is added to the size-keyed
 * lists in map1 and then marked in map6. For a known path, createEntry returns null while
 * createItemEntry returns the entry unlisted.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.scan.core.StorageVolumes;
import app.util2.DateUtils;
import app.util2.ExternalPaths;
import app.util2.PathUtils;
import app.clean.scan.FileCategory;

/**
 * Builds entries in the UN_KNOW category and records each new path in ScanCache, so later
 * scans can recognize it and skip it.
 */
public final class UnknownSourceLoader  extends BaseMediaScanner{

    @Override
    public @NotNull FileCategory getCategory() {
        return FileCategory.UN_KNOW;
    }

    @Override
    public  @Nullable FileEntry createEntry(Context context, @NotNull Cursor cursor, @NotNull String filePath) {


        // A path already marked in map6 yields no entry at all.
        if (ScanCache.map6.containsKey(filePath))
            return null;


        FileEntry entry = new FileEntry();
        entry.setDepth(47);
        entry.setCategory(FileCategory.UN_KNOW);
        entry.setHidden(false);
        entry.setDirectory(false);
        entry.setPath(filePath);
        entry.setValid(true);

        entry.setSize(getFileSize());
        entry.setModified(getModifiedTime());
        // Formatted from the modifiedTime field just set by setModified, so it must follow that
        // call; createItemEntry sets no dateText.
        entry.dateText = DateUtils.INSTANCE.format(entry.modifiedTime);

        ExternalStorageItem volume = StorageVolumes.finder.getPrimary(context);
        String volumePath;
        // With no primary volume, or one without a path, empty text is joined instead; a null join
        // result also becomes empty text.
        if (volume == null || (volumePath = volume.path) == null) {
            volumePath = "";
        }
        String displayName = PathUtils.PathHelper.joinPaths(entry.getPath(), volumePath);
        entry.displayName = displayName != null ? displayName : "";

        // Entries of equal size are grouped in one queue
        ArrayList<FileEntry> queue =ScanCache. map1.get(entry.getSize());
        if (queue== null){
            queue=new ArrayList<>();
        }
       // The put runs even when the list existed, storing the same list again; for a new size it
       // registers the list. Example: two files of 4096 bytes share the list under key 4096.
       ScanCache. map1.put(entry.getSize(),queue);
        queue.add(entry);

        // Marked only after the entry is listed, so the check at the top rejects this path next
        // time.
        ScanCache.map6.put(entry.getPath(),1);

        return entry;
    }

    @Override
    public  @Nullable FileEntry createItemEntry(Context context, @NotNull ScanItem leveledDir, long size, long modified) {

        FileEntry entry = new FileEntry();

        entry.setDepth(47);
        entry.setCategory(FileCategory.UN_KNOW);
        entry.setValid(true);
        entry.setDirectory(false);
        entry.setHidden(false);

        if (leveledDir.getFileUri() != null) {

            entry.setPath(ExternalPaths.UriResolver.INSTANCE.resolve( context,leveledDir.getFileUri().toString()));

            entry.setParent(leveledDir.getFileUri().toString());

        }
        else
            entry.setPath(leveledDir.getName() != null?leveledDir.getName(): "" );

        entry.setModified(modified);
        entry.setSize(size);

        ExternalStorageItem volume = StorageVolumes.finder.getPrimary(context);
        String volumePath;
        if (volume == null || (volumePath = volume.path) == null) {
            volumePath = "";
        }
        String displayName = PathUtils.PathHelper.joinPaths(entry.getPath(), volumePath);
        entry.displayName = displayName != null ? displayName : "";



        // Unlike createEntry, a known path returns the filled entry instead of null, but it is not
        // listed again.
        if (ScanCache.map6.containsKey(entry.getPath()))
            return entry;


        // The walk's file workers add at once: the size queue is looked up, made and filled as one step,
        // or a worker's new queue replaces another's and its file drops out of the duplicate groups.
        synchronized (ScanCache.map1) {
        ArrayList<FileEntry> queue = ScanCache.map1.get(entry.getSize());
        if (queue== null){
            queue=new ArrayList<>();
        }
        ScanCache.map1.put(entry.getSize(),queue);
        queue.add(entry);
        }
        // The path is marked after its entry is listed, so later calls with it skip the size
        // lists.
        ScanCache.map6.put(entry.getPath(),1);

        return entry;
    }
}
