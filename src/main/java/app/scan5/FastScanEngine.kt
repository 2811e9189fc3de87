/*
 * Coordinates a set of scanners behind one ScanListener. validate raises the cleaning flag and
 * prepares every scanner, and start hands all of them a wrapping ScanCallbacks before launching
 * them. The wrapper passes progress and most finished results to the caller. On a FULL_SCAN result
 * it instead merges queued ScanCache items into twelve cached TypedScanResults and reports each
 * one. start replays the cached full scan when six cached results exist and none is older than
 * ScanController.scanCount, and otherwise runs the scan starter; the disk scanner's finish then
 * starts the config registry or reports cached downloads, depending on the cleaning flag.
 */
package app.scan5

import android.os.Bundle
import android.os.SystemClock
import app.clean.ScanController
import app.clean.junk.ScanBundles
import app.clean.scan.ScanType
import app.clean.util.dedupe
import app.cleaner.scan.AppRegistry
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.scan.core.ScanCache
import app.scan.core.ScanResultCache
import app.scan.core.TypedScanResult
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FastScanEngine : ScanListener {
    /**
     * validate and start treat these list scanners alike, and each one receives the same wrapping
     * callback, while the memory, starter, config and disk scanners are handled one by one. The
     * list is a mutable ArrayList exposed as a field, so anything added to it is also validated
     * and started.
     */
    @JvmField
    val scanners = arrayListOf<ScanListener>(
        AppRegistry.getRouteTable(),
        AppRegistry.getAudioScanner(),
        AppRegistry.getApkScanner(),
        AppRegistry.getImageScanner()
    )

    /**
     * validate sets this and start clears it. It is read later, when the disk scanner finishes, to
     * choose between starting the config registry (false) and reporting the cached downloads
     * result (true). Its value at that moment depends on whether validate ran again after start
     * cleared it.
     */
    @JvmField
    var cleaning = false

    /**
     * Sets cleaning before validating anything. It then validates the list scanners, followed by
     * the memory scanner, scan starter, config registry and disk scanner, in that order.
     */
    override fun validate(scanType: ScanType) {
        cleaning = true
        scanners.forEach { it.validate(scanType) }

        AppRegistry.getMemoryScanner().validate(scanType)
        AppRegistry.getScanStarter().validate(scanType)
        AppRegistry.getConfigRegistry().validate(scanType)
        AppRegistry.getDiskScanner().validate(scanType)

    }

    /**
     * The wrapper must exist before any scanner starts, because every start call and the cached
     * replay go through it rather than through the caller's callback.
     */
    override fun start(
        scanType: ScanType,
        callback: ScanCallbacks
    ) {
        // Inside this object, callback still names the caller's parameter. After this line it
        // names the wrapper, and that wrapper is what every later start call and the replay
        // receive.
        val callback = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                progress: Int,
                scanPath: String,
                time: Long,
                swStats: Bundle?
            ) {
                // Progress is passed through unchanged for every CacheType.
                callback.onScanning(scanType, internalScanType, progress, scanPath, time, swStats)
            }

            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                cache: TypedScanResult?,
                swStats: Bundle?
            ) {

                // The listed types are forwarded as they are. Any CacheType that reaches else is
                // dropped, and the caller never hears of it.
                when (internalScanType) {
                    CacheType.MORE ->
                        callback.onScanFinished(scanType, internalScanType, cache, swStats)
                    CacheType.MEMORY ->
                        callback.onScanFinished(scanType, internalScanType, cache, swStats)
                    CacheType.SDCARD_CACHE ->
                        callback.onScanFinished(scanType, internalScanType, cache, swStats)
                    CacheType.SYSTEM_GARBAGE ->
                        callback.onScanFinished(scanType, internalScanType, cache, swStats)
                    CacheType.RESIDUAL ->
                        callback.onScanFinished(scanType, internalScanType, cache, swStats)
                    CacheType.ADV ->
                        callback.onScanFinished(scanType, internalScanType, cache, swStats)
                    CacheType.SYSTEM_CACHE ->
                        callback.onScanFinished(scanType, internalScanType, cache, swStats)
                    // The cache argument of a FULL_SCAN result is ignored. The reported results
                    // are read from ScanResultCache by numeric key instead, with one
                    // onScanFinished call per key, twelve in all.
                    CacheType.FULL_SCAN -> {
                        // merge the queued items into each cached result, skipping names already present

                        val full = ScanResultCache.instance.get(103) ?: TypedScanResult(103)
                        // This snapshot holds the items present before merging, so queued items
                        // are checked only against cached items and not against each other. For
                        // example, cached names a and b with a queue of a, c, c give items a, b,
                        // c, c, and uniqueItems is then rebuilt from that list by dedupe.
                        val fullItems = ArrayList(full.items)
                        for (i in ScanCache.queue1) {
                            var dupe = false
                            // The scan keeps going after a match, so each queued item costs one
                            // pass over the whole snapshot.
                            for (j in fullItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            // When the key was absent, the fresh TypedScanResult created above
                            // receives the items and is reported, but this code does not put it
                            // into ScanResultCache.
                            if (!dupe) {
                                full.items.add(i)
                            }
                        }
                        // uniqueItems is recomputed after every merge, so it reflects both the
                        // cached and the queued items.
                        full.uniqueItems = full.items.dedupe()
                        // Every merged result is reported under FULL_SCAN, so the caller tells
                        // them apart by the result object rather than by internalScanType.
                        callback.onScanFinished(scanType, internalScanType, full, swStats)

                        // The same merge repeats for each key with its own queue: 125 with queue2,
                        // 126 with queue3, 124 with queue4, 110 with queue10, 111 with queue7, 112
                        // with queue9, 113 with queue11, 115 with queue12, 118 with queue13, 119
                        // with queue14 and 122 with queue5.
                        val apk = ScanResultCache.instance.get(125) ?: TypedScanResult(125)
                        val apkItems = ArrayList(apk.items)
                        for (i in ScanCache.queue2) {
                            var dupe = false
                            for (j in apkItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                apk.items.add(i)
                            }
                        }
                        apk.uniqueItems = apk.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, apk, swStats)

                        val audio = ScanResultCache.instance.get(126) ?: TypedScanResult(126)
                        val audioItems = ArrayList(audio.items)
                        for (i in ScanCache.queue3) {
                            var dupe = false
                            for (j in audioItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                audio.items.add(i)
                            }
                        }
                        audio.uniqueItems = audio.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, audio, swStats)

                        val image = ScanResultCache.instance.get(124) ?: TypedScanResult(124)
                        val imageItems = ArrayList(image.items)
                        for (i in ScanCache.queue4) {
                            var dupe = false
                            for (j in imageItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                image.items.add(i)
                            }
                        }
                        image.uniqueItems = image.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, image, swStats)

                        val docs = ScanResultCache.instance.get(110) ?: TypedScanResult(110)
                        val docsItems = ArrayList(docs.items)
                        for (i in ScanCache.queue10) {
                            var dupe = false
                            for (j in docsItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                docs.items.add(i)
                            }
                        }
                        docs.uniqueItems = docs.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, docs, swStats)

                        val videos = ScanResultCache.instance.get(111) ?: TypedScanResult(111)
                        val videoItems = ArrayList(videos.items)
                        for (i in ScanCache.queue7) {
                            var dupe = false
                            for (j in videoItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                videos.items.add(i)
                            }
                        }
                        videos.uniqueItems = videos.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, videos, swStats)

                        val zips = ScanResultCache.instance.get(112) ?: TypedScanResult(112)
                        val zipItems = ArrayList(zips.items)
                        for (i in ScanCache.queue9) {
                            var dupe = false
                            for (j in zipItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                zips.items.add(i)
                            }
                        }
                        zips.uniqueItems = zips.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, zips, swStats)

                        val archives = ScanResultCache.instance.get(113) ?: TypedScanResult(113)
                        val archiveItems = ArrayList(archives.items)
                        for (i in ScanCache.queue11) {
                            var dupe = false
                            for (j in archiveItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                archives.items.add(i)
                            }
                        }
                        archives.uniqueItems = archives.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, archives, swStats)

                        val sensitive = ScanResultCache.instance.get(115) ?: TypedScanResult(115)
                        val sensitiveItems = ArrayList(sensitive.items)
                        for (i in ScanCache.queue12) {
                            var dupe = false
                            for (j in sensitiveItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                sensitive.items.add(i)
                            }
                        }
                        sensitive.uniqueItems = sensitive.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, sensitive, swStats)

                        val suggested = ScanResultCache.instance.get(118) ?: TypedScanResult(118)
                        val suggestedItems = ArrayList(suggested.items)
                        for (i in ScanCache.queue13) {
                            var dupe = false
                            for (j in suggestedItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                suggested.items.add(i)
                            }
                        }
                        suggested.uniqueItems = suggested.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, suggested, swStats)

                        val toxic = ScanResultCache.instance.get(119) ?: TypedScanResult(119)
                        val toxicItems = ArrayList(toxic.items)
                        for (i in ScanCache.queue14) {
                            var dupe = false
                            for (j in toxicItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                toxic.items.add(i)
                            }
                        }
                        toxic.uniqueItems = toxic.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, toxic, swStats)

                        val other = ScanResultCache.instance.get(122) ?: TypedScanResult(122)
                        val otherItems = ArrayList(other.items)
                        for (i in ScanCache.queue5) {
                            var dupe = false
                            for (j in otherItems) {
                                if (i.name == j.name) {
                                    dupe = true
                                }
                            }
                            if (!dupe) {
                                other.items.add(i)
                            }
                        }
                        other.uniqueItems = other.items.dedupe()
                        callback.onScanFinished(scanType, internalScanType, other, swStats)

                        // This runs only after all twelve results have been reported, so every
                        // merge above reads the queues before clearAll is called on ScanCache.
                        ScanCache.instance.clearAll()
                    }

                    else -> {

                    }
                }

            }
        }

        // Cleared before any scanner starts, so only a validate call made after this point can
        // send the disk callback down the downloads branch.
        cleaning = false
        val full = ScanResultCache.instance.get(103)
        val apk = ScanResultCache.instance.get(125)
        val audio = ScanResultCache.instance.get(126)
        val image = ScanResultCache.instance.get(124)
        val docs = ScanResultCache.instance.get(110)
        val toxic = ScanResultCache.instance.get(119)
        // The cache counts as present only if all six of these keys are stored. The other six keys
        // that the FULL_SCAN branch merges are not consulted here.
        val cached = full != null && apk != null && audio != null &&
            image != null && docs != null && toxic != null
        val scanCount = ScanController.scanCount

        // a cached result is stale once the current scan count exceeds the one it was stored with
        var stale = false
        if (cached) {
            // The !! operators rely on cached having already checked each value for null. For
            // example, results stored with count 3 and a current scanCount of 4 make stale true,
            // while equal counts keep the cache fresh. One stale key is enough to discard all six.
            if (scanCount > full!!.count ||
                scanCount > apk!!.count ||
                scanCount > audio!!.count ||
                scanCount > image!!.count ||
                scanCount > docs!!.count ||
                scanCount > toxic!!.count
            ) {
                stale = true
            }
        }

        if (
            cached && !stale
        ) {
            // The cached replay runs asynchronously on the IO dispatcher through the wrapper. Its
            // FULL_SCAN branch therefore does the queue merge, and it may report after the
            // scanners below have begun.
            AppScope.scope().launch(Dispatchers.IO) {
                // A null cache is passed because the FULL_SCAN branch reads ScanResultCache
                // itself.
                callback.onScanFinished(
                    scanType,
                    CacheType.FULL_SCAN,
                    null,
                    ScanBundles.INSTANCE.dataFromCache(true)
                )
            }
        } else {
            // On a miss or a stale cache, the scan starter runs instead of the cached report.
            AppRegistry.getScanStarter().start(scanType, callback)
        }

        // The list scanners start on every call, whether the cached report was replayed or the
        // starter ran.
        scanners.forEach {
            it.start(scanType, callback)
        }

        // The disk scanner gets its own callback so that its completion can chain the next step.
        // Its progress and its result still go to the wrapper.
        AppRegistry.getDiskScanner().start(scanType, object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                progress: Int,
                scanPath: String,
                time: Long,
                swStats: Bundle?
            ) {
                callback.onScanning(scanType, internalScanType, progress, scanPath, time, swStats)
            }

            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                cache: TypedScanResult?,
                swStats: Bundle?
            ) {
                // Forwarded before the branch below, so the disk result reaches the caller ahead
                // of any config or downloads report.
                callback.onScanFinished(scanType, internalScanType, cache, swStats)

                // we didn't clean
                if (!cleaning) {
                    // This is the only place the config registry is started, so while cleaning is
                    // set it never starts from this callback.
                    AppRegistry.getConfigRegistry().start(scanType, callback)
                } else {
                    val downloads = ScanResultCache.instance.get(123)
                    // A stored downloads entry with no items is treated like a missing one. It is
                    // replaced by an empty TypedScanResult with key 123 and a null bundle.
                    if (downloads != null && downloads.items.isNotEmpty()) {
                        // Reported as SYSTEM_GARBAGE, which the wrapper forwards without any
                        // merging.
                        callback.onScanFinished(
                            scanType, CacheType.SYSTEM_GARBAGE,
                            downloads,
                            ScanBundles.INSTANCE.dataFromCache(true)
                        )
                    } else {
                        // nothing cached, report an empty result
                        callback.onScanFinished(
                            scanType, CacheType.SYSTEM_GARBAGE,
                            TypedScanResult(123), null
                        )
                    }
                }
            }

        })
        SystemClock.elapsedRealtime()
    }
}
