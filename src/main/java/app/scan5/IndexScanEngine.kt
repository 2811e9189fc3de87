package app.scan5

import app.clean.ScanController
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ResultCallback
import app.cleaner.scan.ScanCallbacks
import app.index.MediaScanner
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scan starter of the fast and deep scans (AppRegistry.getScanStarter): on a cache miss it runs
 * the whole-disk index walk and then reports FULL_SCAN, which makes the engine rebuild every
 * category from the queues; validate pauses the walk.
 */
object IndexScanEngine : ScanListener {

    override fun validate(scanType: ScanType) {
        MediaScanner.setRunning(false)
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        AppScope.scope().launch(Dispatchers.IO) {
            MediaScanner.setRunning(true)
            MediaScanner.scan(ScanController.context, object : ResultCallback {
                override fun onResult(b: Boolean) {
                    callback.onScanFinished(scanType, CacheType.FULL_SCAN, null, null)
                }
            })
        }
    }
}
