/*
 * Runs an SD card index scan for a scan controller by handing the work to MediaScanner on an IO
 * coroutine. start resets the shared flags, marks the scanner running and launches the scan. When
 * the scan's result arrives, it goes through a local ScanCallbacks object, which notifies the
 * listener only if it is also a CleanCallback, then clears scanning. stop sets cancelled and tells
 * MediaScanner to stop.
 */
package app.scan4

import android.os.Bundle
import android.os.SystemClock
import app.cleaner.scan.CacheType
import app.cleaner.scan.CleanCallback
import app.cleaner.scan.ResultCallback
import app.cleaner.scan.ScanCallbacks
import app.util2.AppScope
import app.index.MediaScanner
import app.scan.core.TypedScanResult
import app.clean.util.CleanUtilsKt
import app.clean.ScanController
import app.clean.junk.ScanItem
import app.clean.scan.JunkItemListener
import app.clean.scan.ScanListener
import app.clean.scan.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SdcardIndexScanApi : ScanController10 {
    /**
     * Reset by start and set by stop; passed to onClean as its third argument. It is volatile
     * because it is written and read on different threads.
     */
    @Volatile
    @JvmField
    var cancelled = false
    /**
     * True from start until onScanFinished. isScanning returns it whatever scanType is asked
     * about.
     */
    @Volatile
    @JvmField
    var scanning = false
    override fun stop(scanType: ScanType) {
        cancelled = true
        MediaScanner.setRunning(false)
    }

    override fun isScanning(scanType: ScanType): Boolean {
        return scanning
    }

    override fun start(scanType: ScanType, listener: ScanListener?) {
        val callback = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                index: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?
            ) {
                listener?.onProgress(scanType, scanPath, size, bundle)
            }

            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                result: TypedScanResult?,
                results1: Bundle?
            ) {
                (listener as? CleanCallback)?.onClean(scanType, null, cancelled)
                // Cleared only after the listener is notified, so isScanning still returns true
                // inside onClean.
                scanning = false
            }
        }
        // Reset before launching, so an earlier stop does not mark this run as cancelled.
        cancelled = false
        scanning = true
        SystemClock.elapsedRealtime()
        AppScope.scope().launch(Dispatchers.IO) {
            MediaScanner.setRunning(true)
            // The Boolean result is ignored, and completion always reports SDCARD_INDEX_SCAN with
            // a null result, whatever scanType was passed.
            MediaScanner.scan(ScanController.context, object : ResultCallback {
                override fun onResult(b: Boolean) {
                    callback.onScanFinished(
                        ScanType.SDCARD_INDEX_SCAN, CacheType.FULL_SCAN,
                        null, null
                    )
                }
            })
        }
    }

    override fun fillChildItems(items: ArrayList<ScanItem>?, listener: JunkItemListener?) {
        // Adds no items and only checks the arguments.
        CleanUtilsKt.checkCallbackArgs(this, listener)
    }
}
