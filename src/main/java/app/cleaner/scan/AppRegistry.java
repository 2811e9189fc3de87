package app.cleaner.scan;

import app.media.spec.MediaItemReader;
import app.document.ApkSourceLoader;
import app.document.UnknownItemFactory;
import app.document.UnknownScanner;
import app.cache.CacheStore;
import app.cache.AppConfigView;
import app.scan.MoreScanner;
import app.document.UnknownSourceLoader;
import app.scan.CacheScanner;
import app.scan.DeviceInfo;
import app.document.LogStorageProvider;
import app.document.StorageHelper;
import app.document.TempStorageProvider;
import app.document.VideoItemFactory;
import app.scan.core.FileEntry;
import app.scan5.AudioScanner;
import app.scan5.LineScanEngine;
import app.document.DocumentPageLoader;
import app.scan5.DownloadScanner;
import app.scan.LogFileScanner;
import app.document.NoMediaScanner;
import app.scan5.LeveledDir;
import app.scan5.QqScanEngine;
import app.scan.ScanManager;
import app.scan5.FaceBookScanEngine;
import app.scan5.YoutubeScanEngine;
import app.scan5.TelegramScanEngine;
import app.scan5.TiktokScanEngine;
import app.scan5.ViberScanEngine;
import app.scan5.WechatScanEngine;
import app.scan5.WhatsAppScanEngine;
import app.scan5.FastScanEngine;
import app.scan5.ImageScanner;
import app.scan.LifecycleObserver;
import app.scan.MediaScanner;
import app.scan.MemoryScanner;
import app.scan5.KaKaoTalkScanEngine;
import app.scan.ScanDispatcher;
import app.scan5.ScanListener;
import app.scan5.DocumentScanEngine;
import app.scan5.IndexScanEngine;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared scanners, loaders and helpers for the cleaner, mostly held behind kotlin Lazy so each
 * object is made or fetched only on first use and then reused for the life of the class.
 */
public final class AppRegistry {

    /**
     * Built eagerly as soon as this class is initialized, unlike the Lazy fields below.
     */
    public static final FileEntry appEntry = new FileEntry();

    /**
     * The lambda only names INSTANCE, so the target class is not initialized until the first
     * getValue call. The default lazy mode is synchronized, so concurrent first reads still see
     * one value.
     */
    public static final Lazy lifecycleObserverLazy =
            LazyKt.lazy(() -> LifecycleObserver.INSTANCE);

    public static final Lazy fastScanEngineLazy =
            LazyKt.lazy(() -> FastScanEngine.INSTANCE);

    public static final Lazy deepScanEngineLazy =
            LazyKt.lazy(() -> LeveledDir.INSTANCE);

    public static final Lazy paramsHolderLazy =
            LazyKt.lazy(() -> KaKaoTalkScanEngine.INSTANCE);

    public static final Lazy cacheEntryLazy =
            LazyKt.lazy(() -> ViberScanEngine.INSTANCE);

    public static final Lazy chatScanEngineLazy =
            LazyKt.lazy(() -> WechatScanEngine.INSTANCE);

    public static final Lazy sdCardScannerLazy =
            LazyKt.lazy(() -> CacheScanner.instance);

    public static final Lazy appRecordLazy =
            LazyKt.lazy(() -> TiktokScanEngine.INSTANCE);

    public static final Lazy collectionHelperLazy =
            LazyKt.lazy(() -> WhatsAppScanEngine.INSTANCE);

    public static final Lazy mediaScannerLazy =
            LazyKt.lazy(() -> MediaScanner.INSTANCE);

    public static final Lazy scanDispatcherLazy =
            LazyKt.lazy(() -> ScanDispatcher.INSTANCE);

    public static final Lazy textPageScannerLazy =
            LazyKt.lazy(() -> DocumentScanEngine.INSTANCE);

    public static final Lazy downloadScannerLazy =
            LazyKt.lazy(() -> DownloadScanner.INSTANCE);

    public static final Lazy logFileScannerLazy =
            LazyKt.lazy(() -> LogFileScanner.INSTANCE);

    public static final Lazy scanLifecycleObserverLazy =
            LazyKt.lazy(() -> QqScanEngine.INSTANCE);

    public static final Lazy trashScannerLazy =
            LazyKt.lazy(() -> TelegramScanEngine.INSTANCE);

    /**
     * These finals get no initializer here; each must be assigned exactly once in the static block
     * below, or the class will not compile.
     */
    public static final Lazy sdCardObserverLazy;

    public static final Lazy otherFilesScannerLazy;

    public static final Lazy dispatchListenerLazy;

    public static final Lazy audioScannerLazy;

    public static final Lazy noMediaScannerLazy;

    public static final Lazy tempFileScannerLazy;

    public static final Lazy memoryScannerLazy;

    public static final Lazy appScannerLazy;

    public static final Lazy imageScannerLazy;

    public static final Lazy residualGarbageScannerLazy;

    public static final Lazy videoScannerLazy;

    public static final StorageHelper storageHelper;

    public static final Lazy apkSourceLoaderLazy;

    public static final Lazy fileSourceLoaderLazy;

    public static final Lazy audioSourceLoaderLazy;

    public static final Lazy logSourceLoaderLazy;

    public static final Lazy videoItemFactoryLazy;

    public static final Lazy logStorageProviderLazy;

    public static final Lazy tempStorageProviderLazy;

    public static final Lazy cleanupScannerLazy;

    public static final Lazy documentPageScannerLazy;

    public static final Lazy documentSourceLoaderLazy;

    public static final Lazy imageItemFactoryLazy;

    public static final Lazy archiveSourceLoaderLazy;

    public static final Lazy scanEngine;

    static {
        // Created but not kept
        LazyKt.lazy(() -> new DocumentPageLoader());
        // Static field initializers and this block run in source order. Each statement only wraps
        // a lambda, so no scanner class is initialized here.
        sdCardObserverLazy = LazyKt.lazy(() -> FaceBookScanEngine.INSTANCE);
        // The system-cache engine the route table (ScanDispatcher) runs on its own thread.
        scanEngine = LazyKt.lazy(() -> ScanManager.INSTANCE);
        otherFilesScannerLazy = LazyKt.lazy(() -> MoreScanner.instance);
        dispatchListenerLazy = LazyKt.lazy(() -> LineScanEngine.INSTANCE);
        audioScannerLazy = LazyKt.lazy(() -> AudioScanner.INSTANCE);
        noMediaScannerLazy = LazyKt.lazy(() -> new NoMediaScanner());
        tempFileScannerLazy = LazyKt.lazy(() -> YoutubeScanEngine.INSTANCE);
        memoryScannerLazy = LazyKt.lazy(() -> MemoryScanner.INSTANCE);
        // Created but not kept
        LazyKt.lazy(() -> ScanManager.INSTANCE);
        appScannerLazy = LazyKt.lazy(() -> DeviceInfo.INSTANCE);
        imageScannerLazy = LazyKt.lazy(() -> ImageScanner.INSTANCE);
        residualGarbageScannerLazy = LazyKt.lazy(() -> DeviceInfo.INSTANCE);
        videoScannerLazy = LazyKt.lazy(() -> MediaScanner.INSTANCE);
        // Eager, like appEntry: constructed during class initialization, not on first use.
        storageHelper = new StorageHelper();
        // Unlike the INSTANCE lazies, these construct a new object, but only once, on the first
        // getValue; later reads return that same object.
        apkSourceLoaderLazy = LazyKt.lazy(() -> new ApkSourceLoader());
        fileSourceLoaderLazy = LazyKt.lazy(() -> new UnknownItemFactory());
        audioSourceLoaderLazy = LazyKt.lazy(() -> new app.document.AudioScanner());
        logSourceLoaderLazy = LazyKt.lazy(() -> new LogStorageProvider());
        videoItemFactoryLazy = LazyKt.lazy(() -> new VideoItemFactory());
        logStorageProviderLazy = LazyKt.lazy(() -> new LogStorageProvider());
        tempStorageProviderLazy = LazyKt.lazy(() -> new TempStorageProvider());
        cleanupScannerLazy = LazyKt.lazy(() -> new UnknownScanner());
        documentPageScannerLazy = LazyKt.lazy(() -> new CacheStore());
        documentSourceLoaderLazy = LazyKt.lazy(() -> new DocumentPageLoader());
        imageItemFactoryLazy = LazyKt.lazy(() -> new AppConfigView());
        archiveSourceLoaderLazy = LazyKt.lazy(() -> new UnknownSourceLoader());
    }

    /** The per-type engines under the names the scan controllers read. */
    public static final Lazy scanListener = fastScanEngineLazy;
    public static final Lazy scanManager = imageScannerLazy;
    public static final Lazy crashReporter = audioScannerLazy;
    /** The log-file pass the media pass chains to (MEDIA, then LOG, as its cached path reports). */
    public static final Lazy sdcardScanner = logFileScannerLazy;
    /** Chat and document engines, one lazy per scan type (WECHAT, WHATSAPP, TIKTOK, TELEGRAM, DOCUMENT). */
    public static final Lazy scanCallbacks = chatScanEngineLazy;
    public static final Lazy scanBackend = collectionHelperLazy;
    public static final Lazy metricsCollector = appRecordLazy;
    public static final Lazy viewStore = trashScannerLazy;
    public static final Lazy scanner = textPageScannerLazy;

    /** Readers by the file kind they turn into entries (downloads, index walk, by extension). */
    public static final Lazy readerHolder = fileSourceLoaderLazy;
    public static final Lazy lazyReader = fileSourceLoaderLazy;
    public static final Lazy dispatcher = tempStorageProviderLazy;
    public static final Lazy defaultReader = noMediaScannerLazy;
    public static final Lazy documentProvider = videoItemFactoryLazy;
    public static final Lazy cacheProvider = cleanupScannerLazy;
    public static final Lazy logProvider = logStorageProviderLazy;
    public static final Lazy fallbackProvider = documentPageScannerLazy;
    public static final Lazy largeFileProvider = archiveSourceLoaderLazy;

    /** The download engine; its controller reaches it through getInstance. */
    public static final ScanListener getInstance() {
        return getDownloadListener();
    }

    public static final ScanListener getScanController() {
        return (ScanListener) scanner.getValue();
    }

    public static final MediaItemReader getFileFactory() {
        return getLogReader();
    }

    public static final MediaItemReader getSessionManager() {
        return imageReader();
    }

    public static final MediaItemReader imageReader() {
        return (MediaItemReader) imageItemFactoryLazy.getValue();
    }

    public static final MediaItemReader videoReader() {
        return (MediaItemReader) videoItemFactoryLazy.getValue();
    }

    public static final MediaItemReader audioReader() {
        return getAudioReader();
    }

    public static final MediaItemReader mediaReader() {
        return getAudioReader();
    }

    public static final MediaItemReader documentReader() {
        return getDocumentReader();
    }

    public static final MediaItemReader cacheReader() {
        return getApkReader();
    }

    public static final MediaItemReader pathReader() {
        return getFileReader();
    }

    /** The deep clean's fan-out (scan5.LeveledDir): media pass, log files, then the walks. */
    public static final ScanListener getDeepScanner() {
        return (ScanListener) mediaScannerLazy.getValue();
    }

    public static final ScanListener getDuplicateScanner() {
        return (ScanListener) otherFilesScannerLazy.getValue();
    }

    public static final ScanListener getDefaultScanner() {
        return (ScanListener) appScannerLazy.getValue();
    }

    /** Runs on a cache miss instead of the cached FULL_SCAN report: the whole-disk index walk. */
    public static final ScanListener getScanStarter() {
        return IndexScanEngine.INSTANCE;
    }

    public static final ScanListener getFullScanner() {
        return (ScanListener) sdCardScannerLazy.getValue();
    }

    /**
     * The Lazy fields are raw, so each getter's cast is checked only at run time. The wrapped
     * object must implement the returned type, or the call throws ClassCastException. Every call
     * after the first returns the same object.
     */
    public static final ScanListener getScanLifecycleListener() {
        return (ScanListener) scanLifecycleObserverLazy.getValue();
    }

    public static final ScanListener getSdCardListener() {
        return (ScanListener) sdCardObserverLazy.getValue();
    }

    /**
     * File, apk, log, audio and document readers are each built once on first call and shared by
     * all callers.
     */
    public static final MediaItemReader getFileReader() {
        return (MediaItemReader) fileSourceLoaderLazy.getValue();
    }

    public static final ScanListener getDispatchListener() {
        return (ScanListener) dispatchListenerLazy.getValue();
    }

    public static final MediaItemReader getApkReader() {
        return (MediaItemReader) apkSourceLoaderLazy.getValue();
    }

    public static final MediaItemReader getLogReader() {
        return (MediaItemReader) logSourceLoaderLazy.getValue();
    }

    public static final MediaItemReader getAudioReader() {
        return (MediaItemReader) audioSourceLoaderLazy.getValue();
    }

    public static final MediaItemReader getDocumentReader() {
        return (MediaItemReader) documentSourceLoaderLazy.getValue();
    }

    /**
     * Hands out the same instance held in downloadScannerLazy, viewed as a ScanListener.
     */
    public static final ScanListener getDownloadListener() {
        return (ScanListener) downloadScannerLazy.getValue();
    }

    public static final ScanListener getResidualListener() {
        return (ScanListener) residualGarbageScannerLazy.getValue();
    }

    /**
     * The parts the fast scan starts: the dispatcher (cache scan), audio, apk and image scanners,
     * the sdcard walk and the system-garbage scan, and the memory scanner it stops. The fast and
     * deep engines forward only MEMORY/MORE among these, so "audio" is the memory scan (106) and
     * "image" the gallery-thumbnail scan (104).
     */
    public static final ScanListener getRouteTable() {
        return (ScanListener) scanDispatcherLazy.getValue();
    }

    public static final ScanListener getAudioScanner() {
        return (ScanListener) memoryScannerLazy.getValue();
    }

    public static final ScanListener getApkScanner() {
        return (ScanListener) appScannerLazy.getValue();
    }

    public static final ScanListener getImageScanner() {
        return (ScanListener) otherFilesScannerLazy.getValue();
    }

    public static final ScanListener getMemoryScanner() {
        return (ScanListener) memoryScannerLazy.getValue();
    }

    /** The system-garbage (123) scan, run after the disk scan. */
    public static final ScanListener getConfigRegistry() {
        return (ScanListener) lifecycleObserverLazy.getValue();
    }

    public static final ScanListener getDiskScanner() {
        return (ScanListener) sdCardScannerLazy.getValue();
    }
}
