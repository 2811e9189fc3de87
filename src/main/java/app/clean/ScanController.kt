/*
 * Coordinates junk scans and clean-ups through one companion object that holds process-wide state.
 * initApp stores the host's config and marks the controller ready. startScan moves to the main
 * thread and rejects the request if the controller is not initialised, that type is already
 * scanning, or a clean is running; otherwise it gives ScanApi a callback that throttles progress,
 * drives a ScanProgressTracker and passes events to registered listeners and to the caller's
 * listener. clean sets the cleaning flag and hands ScanApi a DeleteCallback, which batches deleted
 * paths and sizes onto the main thread and clears the flag when the clean ends. Scans and cleans
 * share the scanning and cleaning flags, so no scan can start while a clean is in progress.
 */
package app.clean

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.ArrayMap
import app.cache.task.CacheSource
import app.clean.config.CleanConfig
import app.clean.config.CleanLabels
import app.clean.config.CleanProvider
import app.clean.junk.ScanItem
import app.clean.junk.JunkGroup
import app.clean.junk.api.LeveledDir
import app.clean.scan.CleanError
import app.clean.scan.JunkItemListener
import app.clean.scan.ErrorCode
import app.clean.scan.ScanListener
import app.clean.scan.ScanType
import app.clean2.CleanListener
import app.cleaner.scan.CleanCallback
import app.cleaner.scan.ScanStore
import app.util2.AppScope
import app.util2.MainHandler
import app.clean.stats.CleanReporter
import app.provider2.ScanResultWrapper
import app.residual.scan.ScanProgressTracker
import app.scan.core.StorageVolumes
import app.scan.core.IndexMappers
import app.scan.core.ScanResultComparator
import app.scan.core.SortHelper
import app.scan4.ScanApi
import app.scan4.ScanController10
import app.scan4.ScanSingletons
import app.update.CloudRuleUpdater
import app.scan3.Task
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch

class ScanController {
    companion object {
        /**
         * Only 1 counts as ready, and only initApp sets it; the starting -1 means initApp has
         * never run.
         */
        private val initState = AtomicInteger(-1)
        private val scanApi = lazy { ScanApi() }

        fun api(): ScanApi = scanApi.value

        /**
         * Holds the elapsedRealtime ms at which each type's scan began; onScanFinished subtracts
         * it, and a missing entry counts as 0.
         */
        private val scanStartTimes = ArrayMap<ScanType, Long>()
        /**
         * Guarded by its own monitor; events go to a snapshot array, so listener code runs outside
         * the lock.
         */
        private val listeners = ArrayList<ScanListener>()

        /**
         * Each clean resets this to false, and reportCleanEnd receives it as it stands.
         */
        @Volatile
        private var deleting: Boolean = false

        lateinit var scanConfig: CleanConfig
        lateinit var apiConfig: CleanLabels
        var application: Application? = null

        var appId: String? = null
        private set

        /** The product id (pid) the cloud rule queries send: the app id the host supplied. */
        val pid: String? get() = appId

        /**
         * Every call overwrites application, appId and both configs, and a null config falls back
         * to Builder defaults, but the init task and rule requests run only on the first call.
         */
        fun initApp(application: Application, dependencies: CleanProvider) {
            this.application = application
            this.appId = dependencies.appId

            scanConfig = dependencies.config ?: CleanConfig.Builder().build()
            apiConfig = dependencies.labels

            if (initState.get() == 1) return

            // The flag is set before the init task and rule requests run, so isInitialized is
            // already true while they execute.
            initState.set(1)

            (ScanStore.INIT_TASK.value as Task).run()
            applyRules()
        }

        fun startScan(scanType: ScanType, listener: ScanListener?) {
            // Scans always start on the main thread: a caller already there runs at once, while
            // other callers are posted to the main handler and may get their error callback later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                internalStart(scanType, listener)
            } else {
                MainHandler.get().post {
                    internalStart(scanType, listener)
                }
            }
        }

        /**
         * Checks run in this order: not initialised, same type already scanning, clean in
         * progress. Each one reports its ErrorCode and returns before any state changes.
         */
        private fun internalStart(scanType: ScanType, listener: ScanListener?) {
            if (!isInitialized()) {
                listener?.onError(
                    CleanError(scanType, ErrorCode.SDK_NOT_INIT.code, ErrorCode.SDK_NOT_INIT.message)
                )
                return
            }
            if (api().isScanning(scanType)) {
                listener?.onError(
                    CleanError(scanType, ErrorCode.SDK_SCANNING.code, ErrorCode.SDK_SCANNING.message)
                )
                return
            }
            if (cleaning) {
                listener?.onError(
                    CleanError(scanType, ErrorCode.SDK_CLEANING.code, ErrorCode.SDK_CLEANING.message)
                )
                return
            }

            val progressTracker = ScanProgressTracker(scanType)
            val callback = object : CleanCallback {
                private var lastTime = 0L
                private val interval = 100L

                // Found files are forwarded synchronously on the thread that reports them, first
                // to the registered listeners and then to the caller's listener.
                override fun onFileFound(type: ScanType, path: Int, group: JunkGroup?) {
                    for (l in snapshotListeners() ?: emptyArray()) { (l as ScanListener?)?.onFileFound(type, path, group) }
                    listener?.onFileFound(type, path, group)
                }

                // If copying the groups throws, mapped stays null and the wrapper is built with
                // null. Otherwise each group's items are sorted with ScanResultComparator before
                // the result is finished.
                override fun onClean(type: ScanType, groups: ArrayList<JunkGroup>?, success: Boolean) {
                    var mapped: ArrayList<JunkGroup>? = null
                    runCatching { mapped = IndexMappers.mapper.copyJunkGroups(groups) }
                    mapped?.forEach { root -> root?.let { SortHelper.sorter.sort(it.items, ScanResultComparator()) } }
                    onScanFinished(type, ScanResultWrapper(type, mapped), success)
                }

                override fun onProgress(type: ScanType, path: String, size: Long, item: Bundle?) {
                    // lastTime starts at 0, so the first update always passes. With updates at
                    // 1000, 1050 and 1101 ms, only the first and third are sent, because the gap
                    // must exceed 100.
                    val now = System.currentTimeMillis()
                    // Forward scanning updates at most once per interval until the scan completes
                    if (progressTracker.progress < 100 && now - lastTime > interval) {
                        lastTime = now
                        AppScope.scope().launch {
                            for (l in snapshotListeners() ?: emptyArray()) { (l as ScanListener?)?.onProgress(type, path, size, item) }
                            listener?.onProgress(type, path, size, item)
                        }
                    }
                }

                override fun onScanFinished(type: ScanType, result: LeveledDir, success: Boolean) {
                    // Disk size falls back to 0 when no primary storage is found. Duration is
                    // measured against the start time stored for this type.
                    val size = result.repository.totalSize
                    val disk = StorageVolumes.finder.primaryStorage?.deviceStorageItem?.totalSize ?: 0L
                    ScanSingletons.logApi?.reportScanEnd(
                        type,
                        success,
                        SystemClock.elapsedRealtime() - (scanStartTimes[type] ?: 0L),
                        size,
                        disk
                    )
                    // scanning is cleared synchronously, before the listeners are told, so a
                    // listener that starts a new scan is not rejected as scanning.
                    scanning = false
                    AppScope.scope().launch {
                        // Setting progress to 100 stops onProgress forwarding. Re-queuing the
                        // type's message lets the tracker handle one last update.
                        progressTracker.progress = 100
                        progressTracker.handler.removeMessages(progressTracker.scanType.code)
                        progressTracker.handler.sendEmptyMessage(progressTracker.scanType.code)
                        for (l in snapshotListeners() ?: emptyArray()) { (l as ScanListener?)?.onScanFinished(type, result, success) }
                        listener?.onScanFinished(type, result, success)
                    }
                }

                override fun onCountChanged(type: ScanType, percent: Int) {
                    AppScope.scope().launch {
                        for (l in snapshotListeners() ?: emptyArray()) { (l as ScanListener?)?.onCountChanged(type, percent) }
                        listener?.onCountChanged(type, percent)
                    }
                }
            }

            // Tracker percentages are routed through onCountChanged, so they reach listeners in an
            // AppScope coroutine.
            progressTracker.listener = { percent -> callback.onCountChanged(scanType, percent) }
            progressTracker.progress = 0
            progressTracker.startTime = SystemClock.elapsedRealtime()
            // Any pending message with this type's code is removed before a new one is sent, so
            // only one such message is queued per type.
            progressTracker.handler.removeMessages(progressTracker.scanType.code)
            progressTracker.handler.sendEmptyMessage(progressTracker.scanType.code)

            ScanSingletons.logApi?.reportScanStart(scanType)
            // The start time is recorded before api().start, so a scan that finishes at once still
            // finds its entry.
            scanStartTimes[scanType] = SystemClock.elapsedRealtime()
            scanning = true
            // scanCount is incremented before the engine starts, so a result produced by this scan
            // can be matched against it.
            scanCount++
            api().start(scanType, callback)
        }

        fun setLogApi(logApiImpl: CleanReporter) {
            ScanSingletons.logApi = logApiImpl
        }

        /**
         * Both cloud requests are sent with the same flags; initApp calls this once, and hosts may
         * call it again.
         */
        fun applyRules() {
            CloudRuleUpdater.LeveledDir.instance.requestRules(true, false)
            CloudRuleUpdater.LeveledDir.instance.requestDescription(true, false)
        }

        fun isScanningCheck(): Boolean {
            return scanning
        }

        fun stop(scanType: ScanType) {
            // Does nothing before initApp has run.
            if (!isInitialized()) return
            api().stop(scanType)
        }

        @Volatile
        var scanning = false

        /** Scans started since the app began; FastScanEngine compares it with a result's count. */
        @Volatile
        var scanCount = 0

        @Volatile
        var cleaning = false

        @JvmStatic
        val context: Context?
            get() = application

        fun isInitialized(): Boolean = initState.get() == 1

        /** Java callers reach this companion as ScanController.INSTANCE or ScanController.instance. */
        @JvmField val INSTANCE: Companion = this
        @JvmField val instance: Companion = this

        /** The config as Java callers read it; get() is null until initApp has run. */
        @JvmField val config = ConfigView()

        fun getConfig(): ConfigView = config

        fun scanning(): ConfigView = config

        fun scan(scanType: ScanType, listener: ScanListener?) = startScan(scanType, listener)

        /** The one-argument forms the screens call when they close: stop that type's scan. */
        fun scan(scanType: ScanType) = stop(scanType)

        fun setType(scanType: ScanType) = stop(scanType)

        fun apiConfig(groups: ArrayList<ScanItem>?, callback: JunkItemListener) = clean(groups, callback)

        fun delete(groups: ArrayList<ScanItem>?, callback: JunkItemListener) = clean(groups, callback)

        /**
         * The single-pass controllers (APK, AUDIO, DOWNLOAD, DOCUMENT) call this when their result
         * arrives: no scan is running any more.
         */
        fun reset() { scanning = false }

        fun start() = reset()

        @JvmField val cache: Companion = this

        /**
         * Does nothing before initialisation. The DeleteCallback is built before the empty check,
         * but it is used only when there is something to clean.
         */
        fun clean(groups: ArrayList<ScanItem>?, callback: JunkItemListener) {
            if (!isInitialized()) return

            val cb = DeleteCallback(callback)
            deleting = false

            // An empty or null list reports completion at once with size 0 and leaves cleaning
            // untouched.
            if (groups == null || groups.isEmpty()) {
                callback.onSelectionChanged(0, false)
                return
            }

            // cleaning is set before ScanApi is called, so internalStart rejects scans until
            // DeleteCallback clears it.
            cleaning = true
            ScanSingletons.logApi?.reportCleanStart(ScanType.UNKNOW)
            api().fillChildItems(groups, cb)
        }

        /**
         * Each getter falls back to a fresh Builder's default when the config is unset; for
         * example, a largeFileSize of 100 gives 104,857,600 bytes from getMaxFileSize.
         */
        class ConfigView {
            /**
             * Checking isInitialized on the lateinit field avoids
             * UninitializedPropertyAccessException before initApp.
             */
            fun get(): CleanConfig? = if (::scanConfig.isInitialized) scanConfig else null

            /** Deepest folder level the file index records. */
            fun getMaxLevel(): Int = get()?.fileStatLevel ?: CleanConfig.Builder().fileStatLevel

            /** Files above this size (largeFileSize is in MB) are indexed as large files. */
            fun getMaxFileSize(): Long = (get()?.largeFileSize ?: CleanConfig.Builder().largeFileSize) * 1048576L

            /** How long a cached result stays fresh (ms). */
            fun getInterval(): Long = get()?.dataCacheTime ?: CleanConfig.Builder().dataCacheTime

            /**
             * Returns the same value as getInterval.
             */
            fun getCacheTimeout(): Long = getInterval()

            /** Memory junk size the memory scan reports when it has a figure. */
            fun getTotalBytes(): Long = get()?.memoryJunkSize ?: 0L
        }

        /**
         * Returns null rather than an empty array when no listener is registered, so every caller
         * adds ?: emptyArray().
         */
        private fun snapshotListeners(): Array<Any?>? {
            synchronized(listeners) {
                return if (listeners.size > 0) listeners.toArray() else null
            }
        }

        /**
         * Receives deletion events for one clean, batches paths and freed bytes, and ends the
         * clean on the main thread.
         */
        private class DeleteCallback(
            private val callback: JunkItemListener
        ) : CleanListener {
            private var startTime = 0L
            private var lastTime = 0L
            private val interval = 100L
            /**
             * filePaths and pending are shared with the flushes posted to the main thread while
             * onPath keeps adding to them.
             */
            private val filePaths = CopyOnWriteArrayList<String>()
            private val pending = AtomicLong(0)

            /**
             * Clears the previous clean's batch and throttle, and starts the duration clock.
             */
            override fun onBegin() {
                lastTime = 0L
                filePaths.clear()
                pending.set(0)
                startTime = SystemClock.elapsedRealtime()
            }

            override fun onPath(filePath: String, size: Long) {
                // lastTime starts at 0 and now is wall-clock ms, so the first path always posts a
                // flush. Because the flush reads the list when it runs, paths added before then go
                // in the same batch.
                val now = System.currentTimeMillis()
                // Deleted files are batched and flushed on the main thread at most once per interval
                if (now - lastTime > interval) {
                    lastTime = now
                    filePaths.add(filePath)
                    pending.addAndGet(size)
                    MainHandler.get().post { onCleaned(filePaths, pending.get()) }
                } else {
                    filePaths.add(filePath)
                    pending.addAndGet(size)
                }
            }

            override fun onItem(type: CacheSource, size: Long, param: Boolean) {
                // Every source reports a clean-end event, but only CACHE ends the clean and
                // notifies the caller.
                val disk = StorageVolumes.finder.primaryStorage?.deviceStorageItem?.totalSize ?: 0L
                val duration = SystemClock.elapsedRealtime() - startTime
                ScanSingletons.logApi?.reportCleanEnd(ScanType.UNKNOW, deleting, type, duration, size, disk)
                if (type == CacheSource.CACHE) {
                    onSelectionChanged(size, false)
                }
            }

            override fun onSelectionChanged(size: Long, param: Boolean) {
                MainHandler.get().post {
                    // Leftover paths are flushed before cleaning is cleared and completion is
                    // reported, so the caller sees every deleted file before onSelectionChanged.
                    if (filePaths.isNotEmpty()) {
                        onCleaned(filePaths, pending.get())
                    }
                    cleaning = false
                    callback.onSelectionChanged(size, param)
                }
            }

            /**
             * The callback receives a copy of the batch; only the delivered paths and size are
             * then removed, so files added meanwhile stay pending for the next flush.
             */
            override fun onCleaned(paths: List<String>, size: Long) {
                val batch = ArrayList(paths)
                callback.onCleaned(batch, size)
                filePaths.removeAll(batch)
                // For example, if a flush delivers a and b totalling 15 bytes while c (5 bytes)
                // was added, pending drops from 20 to 5 and only c remains.
                pending.addAndGet(-size)
            }
        }
    }
}
