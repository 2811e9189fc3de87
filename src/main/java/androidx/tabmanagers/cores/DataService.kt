package androidx.tabmanagers.cores

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.cache.category.CacheScanEngine
import app.clean.util.CleanUtilsKt

/**
 * Started with "action_save_querydata" after a cloud rule query: stores the result the engine
 * parked in CacheScanEngine.cachedItem into the rule cache, off the main thread.
 */
class DataService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val item = if ("action_save_querydata" == intent?.action) CacheScanEngine.cachedItem else null
        Thread {
            CleanUtilsKt.saveCacheItems(this, item)
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }
}
