/*
 * Relays scan events to a delegate ScanCallbacks: onScanning arrives as onScanItem and
 * onScanFinished as onScanDone, passing every argument through as is.
 */
package app.scan5

import android.os.Bundle
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.scan.core.TypedScanResult

internal class WechatScanCallbackWrapper(
    private val delegate: ScanCallbacks
) : ScanCallbacks() {

    override fun onScanning(
        scanType: ScanType,
        internalScanType: CacheType,
        position: Int,
        scanPath: String,
        size: Long,
        bundle: Bundle?
    ) {
        // Each progress report is forwarded immediately and unfiltered, in the order the scanner
        // sends it.
        delegate.onScanItem(scanType, internalScanType, position, scanPath, size, bundle)
    }

    override fun onScanFinished(
        scanType: ScanType,
        internalScanType: CacheType,
        result: TypedScanResult?,
        bundle: Bundle?
    ) {
        delegate.onScanDone(scanType, internalScanType, result, bundle)
    }
}
