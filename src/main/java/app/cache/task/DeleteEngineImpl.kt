/*
 * Cleans up the scan items a loader supplies: for each item, RubbishCollector returns its residual
 * entries, which are deleted and their timestamp values summed and reported to a listener. delete
 * starts a separate thread and then walks the same items with a CacheDeleter. deleteItems holds
 * SyncLock.LOCK, removes the matching ScanResultCache entries and reports each target path through
 * deleteEntry. The volatile isStopped flag lets both loops end early, and every report goes
 * through the softly held listenerRef, which delete sets first.
 */
package app.cache.task

import android.content.Context
import app.clean2.CacheDeleter
import app.clean2.CleanItem
import app.clean2.CleanListener
import app.clean2.CleanupHelper
import app.clean2.Deleter
import app.clean2.RubbishCollector
import app.cleaner.scan.SyncLock
import app.duplicate.DuplicateScanner
import app.loader.AlbumLoader
import app.scan.core.ScanResultCache
import app.util2.AppScope
import app.util2.ExternalPaths
import java.lang.ref.SoftReference
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.clean.ScanController
import app.clean.junk.ScanItem

class DeleteEngineImpl {

    val helper = CleanupHelper()
    /**
     * Volatile so a stop request is seen across threads; delete resets it to false on every call,
     * so a stop set before the call is lost.
     */
    @Volatile var isStopped: Boolean = false

    /**
     * Soft reference, so the listener may be collected; every report goes through get()? and is
     * silently dropped if it is gone.
     */
    var listenerRef: SoftReference<CleanListener>? = null

    fun delete(loader: AlbumLoader): Any {
        isStopped = false
        val ref = SoftReference(loader.callback)
        listenerRef = ref
        ref.get()?.onBegin()
        val context = ScanController.context
        // Without a context or items, the listener gets onSelectionChanged(0, false) and no
        // deletion starts.
        if (context == null) {
            listenerRef!!.get()?.onSelectionChanged(0, false)
            return Unit
        }
        val items = loader.sources
        if (items.isNullOrEmpty()) {
            listenerRef!!.get()?.onSelectionChanged(0, false)
            return Unit
        }
        // deleteItems runs on its own thread while the loop below walks the same items; its freed
        // total is reported to the listener as the CACHE result.
        thread(name = "clean-cache") { CacheBuildTask(this, context, items).invoke() }
        var typeDeleted = 0L
        try {
            val deleter: Deleter = CacheDeleter()
            for (item in items) {
                if (isStopped) break
                val residuals = RubbishCollector.instance.collect(item) ?: continue
                for (residual in residuals) {
                    // The per-residual catch skips only the failing residual. The timestamp is
                    // added before the delete, so a failed delete still counts toward the total.
                    try {
                        if (isStopped) break
                        typeDeleted += residual.timestamp
                        deleter.delete(context, residual)
                    } catch (_: Throwable) {}
                }
            }
        } catch (_: Throwable) {}
        // The third argument tells the listener whether the walk ended because of a stop.
        listenerRef!!.get()?.onItem(CacheSource.FILE, typeDeleted, isStopped)
        try {
            AppScope.scope().launch(Dispatchers.Default) { execLLambda(this@DeleteEngineImpl) }
        } catch (_: Exception) {}
        return Unit
    }

    suspend fun waitSDKScanComplete() {
        // Polls once a second and returns at once if no scan is running.
        while (ScanController.isScanningCheck()) delay(1000)
    }

    fun deleteEntry(context: Context, item: CleanItem) {
        // Only the first non-null source is used: uris, else files, else dirs. A non-null but
        // empty uris list still skips files and dirs.
        val targets = buildList {
            item.uris?.forEach { add(ExternalPaths.UriResolver.resolve(context, it)) }
                ?: item.files?.forEach { add(it) }
                ?: item.dirs?.forEach { add(it) }
        }
        for (target in targets) {
            // Each target gets the item's whole timestamp, so an item with three paths reports it
            // three times.
            listenerRef?.get()?.onPath(target, item.timestamp)
        }
    }

    fun deleteItems(context: Context, items: ArrayList<ScanItem>): Long {
        var freed = 0L
        try {
            synchronized(SyncLock.LOCK) {
                for (root in items) {
                    if (isStopped) break
                    val collected = RubbishCollector.instance.collect(root) ?: continue
                    if (collected.isEmpty()) continue
                    for (item in collected) {
                        // A stop inside the inner loop returns the partial total at once. A stop
                        // between roots breaks out to the normal return.
                        if (isStopped) return freed
                        ScanResultCache.instance.remove( item.type)
                        // kinds 101 and 124 are always recorded together
                        if (item.type == 101) {
                            ScanResultCache.instance.remove(124)
                        } else if (item.type == 124) {
                            ScanResultCache.instance.remove(101)
                        } else if (item.type == 127) {
                            // Types 127 and 105 clear the whole cache, and 127 also resets
                            // DuplicateScanner.cachedConfig.
                            ScanResultCache.instance.clear()
                            DuplicateScanner.cachedConfig = null
                        } else if (item.type == 105) {
                            ScanResultCache.instance.clear()
                        }
                        freed += item.timestamp
                        deleteEntry(context, item)
                    }
                }
                return freed
            }
        } catch (_: Exception) {}
        // Reached only when an exception escapes, and returns the total freed up to that point.
        return freed
    }
}
