package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import app.queue.EventQueues;
import app.media.spec.MediaItemReader;
import app.scan5.ScanListener;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;
import app.clean.ScanController;
import app.clean.scan.ScanType;
import app.clean.junk.ScanBundles;

/**
 * Media-store scan source. There is one shared instance, and its scan state lives in static flags
 * that the task and the forwarding callback both read and write.
 */
public final class MediaScanner implements ScanListener {

    public static final MediaScanner INSTANCE = new MediaScanner();

    /**
     * Set by the background task while it pages the media store, and cleared by the forwarding
     * callback on any completion. A scan started while it is set starts no pass of its own: it waits
     * for the running pass's media completion (joinRunning).
     */
    public static volatile boolean running = false;
    /** Callers whose start came while a pass ran; the pass's completion answers them too. */
    private static final ArrayList<Runnable> waiting = new ArrayList<>();

    /**
     * True when a pass is running: the caller is then queued for that pass's completion as MEDIA.
     * Otherwise the pass is claimed for the caller when claim is set.
     */
    public static synchronized boolean joinRunning(ScanType scanType, ScanCallbacks callback, boolean claim) {
        if (running) {
            waiting.add(() -> callback.onScanFinished(scanType, CacheType.MEDIA, null, null));
            return true;
        }
        running = claim;
        return false;
    }

    /** Clears running and hands back the callers that waited for the pass. */
    public static synchronized ArrayList<Runnable> finishRunning() {
        running = false;
        ArrayList<Runnable> answered = new ArrayList<>(waiting);
        waiting.clear();
        return answered;
    }
    /**
     * Checked after each row. Once set, the remaining rows of the current page are skipped.
     */
    public static volatile boolean stopRequested = false;

    @Override
    public void validate(@NonNull ScanType scanType) {
        // Raises the stop flag so a media pass in progress stops walking its page, then hands the
        // start to the sdcard scanner.
        stopRequested = true;
        ((ScanListener) AppRegistry.sdcardScanner.getValue()).validate(scanType);
    }

    @Override
    public void start(@NonNull ScanType scanType,
                     @NonNull ScanCallbacks callback) {
        Context ctx = ScanController.getContext();
        // Without a context there is no content resolver, so nothing is reported.
        if (ctx == null) return;
        if (joinRunning(scanType, callback, false)) return;

        // Reset here so a stop raised by an earlier start does not cut this scan short.
        stopRequested = false;

        ForwardingScanCallback forwarder = new ForwardingScanCallback(callback);

        // The query is skipped only when results for all five keys are already cached.
        TypedScanResult imagesCache       = ScanResultCache.INSTANCE.get(103);
        TypedScanResult audiosCache       = ScanResultCache.INSTANCE.get(105);
        TypedScanResult videosCache       = ScanResultCache.INSTANCE.get(111);
        TypedScanResult durations_videos  = ScanResultCache.INSTANCE.get(112);
        TypedScanResult durations_audio   = ScanResultCache.INSTANCE.get(118);

        SystemClock.elapsedRealtime();

        // With every result cached, MEDIA and LOG complete at once. The forwarder then clears
        // running and moves any queued entries into the cache.
        if (imagesCache != null && audiosCache != null && videosCache != null
                && durations_videos != null && durations_audio != null) {

            forwarder.onComplete(scanType, CacheType.MEDIA, null, ScanBundles.INSTANCE.dataFromCache(true));
            forwarder.onComplete(scanType, CacheType.LOG, null, ScanBundles.INSTANCE.dataFromCache(true));
            return;
        }

        // Query the media store on a background thread.
        ThreadsKt.thread(
                /* start= */ true,
                /* isDaemon= */ false,
                /* contextClassLoader= */ null,
                /* name= */ "scan-sdcard-media",
                /* priority= */ -1,
                /* block= */ new SdcardScanTask(ctx, scanType, forwarder)
        );
    }

    public final void processCursor(@NonNull Cursor cursor,
                                    @NonNull ScanType scanType,
                                    @NonNull ScanCallbacks reporter) {

        // A column missing from the cursor yields null instead of an exception.
        int idxData = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        String dataPath = (idxData >= 0) ? cursor.getString(idxData) : null;

        int idxMime = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
        String mime = (idxMime >= 0) ? cursor.getString(idxMime) : null;

        File file;
        // A null path makes the File constructor throw, and the row is then dropped.
        try {
            file = new File(dataPath);
        } catch (Exception e) {
            return;
        }

        String mediaAbsPath = file.getAbsolutePath();

        // The prefix match ignores case, so "Video/mp4" counts as video. A row with no recognised
        // type gets no reader and is neither queued nor reported.
        boolean isVideo = mime != null && StringsKt.startsWith(mime, "video", true);
        boolean isAudio = mime != null && StringsKt.startsWith(mime, "audio", true);
        boolean isImage = mime != null && StringsKt.startsWith(mime, "image", true);

        ConcurrentLinkedQueue<FileEntry> sink = null;
        MediaItemReader reader = null;

        if (isVideo) {
            sink = EventQueues.secondQueue;
            reader = AppRegistry.videoReader();
        } else if (isAudio) {
            sink = EventQueues.thirdQueue;
            reader = AppRegistry.audioReader();
        } else if (isImage) {
            sink = EventQueues.firstQueue;
            reader = AppRegistry.imageReader();
        }

        FileEntry parsed = null;
        if (reader != null) {
            parsed = reader.readCursor(cursor, mediaAbsPath, CacheType.MEDIA);
        }

        // The reader may return null to reject a row. Only accepted entries are queued and
        // reported.
        if (parsed != null) {
            if (sink != null) sink.add(parsed);

            ScanCallbacks.onScanning$default(
                    reporter, scanType, CacheType.MEDIA, parsed.depth, parsed.path, parsed.size,
                    null, 32, null
            );
        }
    }
}
