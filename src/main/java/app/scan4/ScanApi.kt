/*
 * Routes each scan type to its own controller and relays that controller's events back to the
 * listener registered for the type. start goes through attachListener, which either stores the
 * listener and starts the controller, or parks it in pendingListeners while another of the four
 * heavy scans runs. Every controller reports through the shared cleanCallback, which looks up the
 * listener by scan type, and its onClean also releases one parked scan. fillChildItems hands a new
 * AlbumLoader to the delete engine on the IO dispatcher.
 */
package app.scan4

import app.clean.junk.api.LeveledDir
import android.os.Bundle
import android.util.ArrayMap
import app.util2.AppScope
import app.cache.task.DeleteEngineImpl
import app.clean.junk.JunkGroup
import app.clean.junk.ScanItem
import app.clean.scan.CleanError
import app.clean.scan.JunkItemListener
import app.clean.scan.ScanListener
import app.clean.scan.ScanType
import app.clean2.CleanListener
import app.cleaner.scan.CleanCallback
import app.loader.AlbumLoader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanApi : ScanController10 {
    val deleteEngine = DeleteEngineImpl()
    var albumLoader: AlbumLoader? = null
    /**
     * Holds one listener per scan type. Starting a type again replaces its listener, and stop
     * leaves the entry in place.
     */
    var scanListeners = ConcurrentHashMap<ScanType, ScanListener>()
    /**
     * Waiting for the same type a second time replaces the first listener. ConcurrentHashMap does
     * not iterate in insertion order, so the scan released next is not always the one queued
     * first.
     */
    val pendingListeners = ConcurrentHashMap<ScanType, ScanListener>()
    /**
     * Built on first use. A type missing from this table has no controller, so start and stop do
     * nothing for it and isScanning reports false.
     */
    val callbackMap by lazy {
        ArrayMap<ScanType, ScanController10>().apply {
            put(ScanType.ALL, ScanSingletons.hashUtils)
            put(ScanType.FAST_SCAN, ScanSingletons.chargeSegment)
            put(ScanType.DEEP_CLEAN, ScanSingletons.scanModule)
            put(ScanType.WECHAT, ScanSingletons.appConfig)
            put(ScanType.QQ, ScanSingletons.expSchema)
            put(ScanType.WHATSAPP, ScanSingletons.collectionHelper)
            put(ScanType.DUPLICATE_FILE, ScanSingletons.appConfigView)
            put(ScanType.IMAGE, ScanSingletons.deviceInfo)
            put(ScanType.BIG_FILE, ScanSingletons.appInfoProvider)
            put(ScanType.RESIDUAL, ScanSingletons.lifecycleObserver)
            put(ScanType.APK, ScanSingletons.baseTaskChecker)
            put(ScanType.VIDEO, ScanSingletons.markedBase)
            put(ScanType.AUDIO, ScanSingletons.appConfig2)
            put(ScanType.DOWNLOAD, ScanSingletons.strings2)
            put(ScanType.DOCUMENT, ScanSingletons.appSettingsLauncher)
            put(ScanType.FACEBOOK, ScanSingletons.debugLog)
            put(ScanType.SDCARD_INDEX_SCAN, ScanSingletons.httpClient)
            put(ScanType.LINE, ScanSingletons.accountRepository)
            put(ScanType.KAKAO_TALK, ScanSingletons.paramsHolder)
            put(ScanType.TELEGRAM, ScanSingletons.scanController)
            put(ScanType.VIBER, ScanSingletons.cacheEntry)
            put(ScanType.TIKTOK, ScanSingletons.cacheDao)
            put(ScanType.YOUTUBE, ScanSingletons.payOutcome)
        }
    }

    fun attachListener(scanType: ScanType, listener: ScanListener, fromQueue: Boolean) {
        // Deep clean, APK, big file and duplicate file scans wait while another of them is running
        val isHeavySwitch = !fromQueue && when (scanType) {
            ScanType.DEEP_CLEAN -> isScanning(ScanType.APK) || isScanning(ScanType.DUPLICATE_FILE) || isScanning(ScanType.BIG_FILE)
            ScanType.APK -> isScanning(ScanType.DEEP_CLEAN) || isScanning(ScanType.DUPLICATE_FILE) || isScanning(ScanType.BIG_FILE)
            ScanType.BIG_FILE -> isScanning(ScanType.DEEP_CLEAN) || isScanning(ScanType.DUPLICATE_FILE) || isScanning(ScanType.APK)
            ScanType.DUPLICATE_FILE -> isScanning(ScanType.DEEP_CLEAN) || isScanning(ScanType.BIG_FILE) || isScanning(ScanType.APK)
            else -> false
        }
        // Example: with APK running, start(DEEP_CLEAN) finds isScanning(APK) true and waits. When
        // APK reports onClean, the queued deep clean is attached with fromQueue true and starts at
        // once.
        if (isHeavySwitch) {
            pendingListeners.put(scanType, listener)
        } else {
            scanListeners.put(scanType, listener)
            // The controller gets the shared cleanCallback, not the listener, so every event for
            // this type reaches the listener only through the lookup in scanListeners.
            callbackMap[scanType]?.start(scanType, cleanCallback)
        }
    }

    /**
     * One callback object serves every controller. Each event carries its scan type, and that type
     * selects the listener.
     */
    val cleanCallback = object : CleanCallback {
        override fun onClean(scanType: ScanType, result: ArrayList<JunkGroup>?, resume: Boolean) {
            (scanListeners[scanType] as? CleanCallback)?.onClean(scanType, result, resume)
            // Any finished scan releases at most one waiting scan per call; only a finished heavy
            // scan lets it skip the running check.
            val heavy = scanType == ScanType.DEEP_CLEAN || scanType == ScanType.APK ||
                scanType == ScanType.BIG_FILE || scanType == ScanType.DUPLICATE_FILE
            // The entry is removed before it is attached again, so if attachListener parks it once
            // more it stays queued for the next finished scan.
            val next = pendingListeners.entries.iterator()
            if (next.hasNext()) {
                val (key, value) = next.next()
                next.remove()
                // After a heavy scan, passing true skips the running check, so the queued scan
                // starts even if another heavy scan is still running. After a light scan the
                // check applies, and a scan still held back waits again.
                attachListener(key, value, heavy)
            }
        }

        override fun onError(error: CleanError?) {
            ScanListener.ScanListenerChecks.check(this, error)
            // A controller's error goes on to the listener of its scan type.
            error?.let { scanListeners[it.scanType]?.onError(it) }
        }

        override fun onCountChanged(type: ScanType, progress: Int) {
            scanListeners[type]?.onCountChanged(type, progress)
        }

        override fun onFileFound(scanType: ScanType, count: Int, junkGroup: JunkGroup?) {
            scanListeners[scanType]?.onFileFound(scanType, count, junkGroup)
        }

        override fun onProgress(scanType: ScanType, scanPath: String, totalSize: Long, extras: Bundle?) {
            scanListeners[scanType]?.onProgress(scanType, scanPath, totalSize, extras)
        }

        override fun onScanFinished(scanType: ScanType, result: LeveledDir, fromCache: Boolean) {
            scanListeners[scanType]?.onScanFinished(scanType, result, fromCache)
        }
    }

    override fun stop(scanType: ScanType) {
        // A waiting scan is only taken out of the queue; its controller may be running another type.
        if (pendingListeners.remove(scanType) != null) return
        callbackMap[scanType]?.stop(scanType)
    }

    override fun isScanning(scanType: ScanType): Boolean = callbackMap[scanType]?.isScanning(scanType) ?: false

    override fun start(scanType: ScanType, listener: ScanListener) {
        // Calls from outside are never treated as queued, so the heavy-scan check always applies
        // here.
        attachListener(scanType, listener, false)
    }

    override fun fillChildItems(items: ArrayList<ScanItem>?, callback: JunkItemListener) {
        AppScope.scope().launch(Dispatchers.IO) {
            // The lock on this ScanApi stops concurrent calls from swapping albumLoader at the
            // same moment. The engine is marked stopped before the new loader replaces the old
            // one.
            val loader = synchronized(this@ScanApi) {
                albumLoader?.let { it.id }
                deleteEngine.isStopped = true
                // The cast throws ClassCastException inside the coroutine when callback is not a
                // CleanListener.
                AlbumLoader(items, callback as CleanListener).also { albumLoader = it }
            }
            // The delete runs outside the lock, using the loader captured for this call.
            deleteEngine.delete(loader)
        }
    }
}
