package app.scan5

import app.clean.ScanController
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ResultCallback
import app.cleaner.scan.ScanCallbacks
import app.index.AccountRepository
import app.index.MediaScanner
import app.residual.scan.DirectoryScanner
import app.residual.scan.QueuePoller
import app.residual.scan.ScanItem
import app.residual.scan.ScanManager
import app.scan.core.StorageVolumes
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The scan starter of the fast and deep scans (AppRegistry.getScanStarter): on a cache miss it runs
 * the whole-disk index walk, then the parallel walk whose files the classifier (index
 * AccountRepository) hands to the loaders that fill ScanCache's queues, and then reports FULL_SCAN,
 * which makes the engine rebuild every category from the queues; validate pauses or ends the walks.
 */
object IndexScanEngine : ScanListener {

    @Volatile
    private var walker: ScanManager? = null

    @Volatile
    private var cancelled = false

    override fun validate(scanType: ScanType) {
        cancelled = true
        MediaScanner.setRunning(false)
        walker?.let { it.isActive = false; it.running = false }
    }

    /** Walks every volume down to the configured level: directory workers and file workers in parallel. */
    private fun walk() {
        val context = ScanController.context ?: return
        val manager = ScanManager()
        val classifier = AccountRepository()
        val callback = ScanManager.ScanCallback { classifier.scan(it) }
        StorageVolumes.finder.getAllStorages(context).forEach { manager.dirQueue.add(ScanItem().apply { path = it.path }) }
        manager.isActive = true
        manager.running = true
        walker = manager
        manager.executor = Executors.newFixedThreadPool(manager.threadCount * 2)
        repeat(manager.threadCount) {
            manager.executor.execute(DirectoryScanner(context, ScanController.config.getMaxLevel(), manager))
            manager.executor.execute(QueuePoller(manager, callback))
        }
        manager.executor.shutdown()
        manager.executor.awaitTermination(10, TimeUnit.MINUTES)
        // Files queued after the file workers stopped waiting.
        QueuePoller(manager, callback).run()
        manager.running = false
        manager.isActive = false
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        cancelled = false
        AppScope.scope().launch(Dispatchers.IO) {
            MediaScanner.setRunning(true)
            MediaScanner.scan(ScanController.context, object : ResultCallback {
                override fun onResult(b: Boolean) {
                    if (!cancelled) walk()
                    callback.onScanFinished(scanType, CacheType.FULL_SCAN, null, null)
                }
            })
        }
    }
}
