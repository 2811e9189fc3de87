package app.scan5

import android.os.Bundle
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.scan.core.TypedScanResult

/** The names the chat engines hand a found path on by: each is ScanCallbacks.onScanning. */
internal fun ScanCallbacks.onScanItem(scanType: ScanType, internalScanType: CacheType, index: Int, scanPath: String, size: Long, bundle: Bundle?) =
    onScanning(scanType, internalScanType, index, scanPath, size, bundle)

internal fun ScanCallbacks.onScanResult(scanType: ScanType, internalScanType: CacheType, index: Int, scanPath: String, size: Long, bundle: Bundle?) =
    onScanning(scanType, internalScanType, index, scanPath, size, bundle)

internal fun ScanCallbacks.onScanFound(scanType: ScanType, internalScanType: CacheType, index: Int, scanPath: String, size: Long, bundle: Bundle?) =
    onScanning(scanType, internalScanType, index, scanPath, size, bundle)

internal fun ScanCallbacks.onScanUpdate(scanType: ScanType, internalScanType: CacheType, index: Int, scanPath: String, size: Long, bundle: Bundle?) =
    onScanning(scanType, internalScanType, index, scanPath, size, bundle)

internal fun ScanCallbacks.onFound(scanType: ScanType, internalScanType: CacheType, index: Int, scanPath: String, time: Long, bundle: Bundle?) =
    onScanning(scanType, internalScanType, index, scanPath, time, bundle)

/** The names they hand a finished (or cached) result on by: each is ScanCallbacks.onScanFinished. */
internal fun ScanCallbacks.onScanDone(scanType: ScanType, internalScanType: CacheType, result: TypedScanResult?, bundle: Bundle?) =
    onScanFinished(scanType, internalScanType, result, bundle)

internal fun ScanCallbacks.onCachedResult(scanType: ScanType, internalScanType: CacheType, result: TypedScanResult?, bundle: Bundle?) =
    onScanFinished(scanType, internalScanType, result, bundle)

internal fun ScanCallbacks.onScanComplete(scanType: ScanType, internalScanType: CacheType, result: TypedScanResult?, bundle: Bundle?) =
    onScanFinished(scanType, internalScanType, result, bundle)

internal fun ScanCallbacks.onCacheHit(scanType: ScanType, internalScanType: CacheType, result: TypedScanResult?, bundle: Bundle?) =
    onScanFinished(scanType, internalScanType, result, bundle)
