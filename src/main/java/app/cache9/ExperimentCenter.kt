/*
 * Keeps a shared set of experiment entries in memory, fills it from CacheStore at init and
 * replaces it when updateExperiments merges fetched data. Readers copy the set under its lock and
 * then filter or change the copied entries, which are the same objects as in the set, so flag
 * changes reach the set. Begin, reload and finish travel as package-scoped broadcasts, which the
 * receiver registered in init turns back into onExperimentStart, a local reload or finish
 * handling. getExperimentJson supplies CacheManager's id string and finishes expired active
 * entries as a side effect.
 */
package app.cache9

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.cache.store2.CacheManager
import app.core.AppEnv
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 实验中心，管理实验数据的加载与更新
 */
object ExperimentCenter {
    /**
     * Every read and write of this set locks on the set itself. ExperimentInfo equality decides
     * duplicates and lets updateExperiments pair a local entry with its fetched counterpart.
     */
    private val experiments = HashSet<ExperimentInfo>()

    /**
     * Handles the three actions registered in init and maps each broadcast back onto this object's
     * methods.
     */
    class ExperimentMainProcessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            when (intent.action) {
                "action_experiment_begin" -> {
                    val fid = intent.getStringExtra("ext_fid")
                    val lid = intent.getStringExtra("ext_lid")
                    val vid = intent.getStringExtra("ext_vid")
                    // onExperimentStart returns at once if any of the three extras is missing.
                    onExperimentStart(fid, lid, vid)
                }
                "act_exper_data_reload" -> {
                    // Does work only in non-debug builds; see reloadExperimentDataFromLocal.
                    reloadExperimentDataFromLocal()
                }
                "action_experiment_finish" -> {
                    val fid = intent.getStringExtra("ext_fid")
                    val lid = intent.getStringExtra("ext_lid")
                    val vid = intent.getStringExtra("ext_vid")
                    // The search runs on a copy so the lock is not held. The entry it finds is
                    // shared with the set, so the flag changes below alter the stored entry.
                    val copies = HashSet<ExperimentInfo>()
                    synchronized(experiments) {
                        copies.addAll(experiments)
                    }
                    val finished = (copies.find {
                        it.fid == fid && it.lid == lid && it.vid == vid
                    })?.apply {
                        needsReport = false
                        isActive = false
                        // The finished entry's tags replace whatever AppSettingsLauncher.tags
                        // held.
                        AppSettingsLauncher.tags = this.tags
                    }
                    // Persisting the finished entry and its tags happens only in debug builds, on
                    // CloudPool's context rather than the broadcast thread.
                    if (finished != null && AppEnv.isDebugBuild()) {
                        GlobalScope.launch(CloudPool.context()) {
                            CacheStore.saveList(listOf(finished), false)
                            CacheStore.setTags(finished.tags)
                        }
                    }
                }
            }
        }
    }

    fun init() {
        val ctx = AppEnv.getContext2()
        val receiver = ExperimentMainProcessReceiver()
        val intentFilter = IntentFilter("action_experiment_begin").apply {
            addAction("act_exper_data_reload")
            addAction("action_experiment_finish")
        }
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ctx.registerReceiver(receiver, intentFilter)
        }
        CacheManager.setIdSupplier(object: CacheManager.IdSupplier2 {
            override fun getId(): String? {
                return idJson()
            }
        })
        // The load is asynchronous and adds to the set rather than replacing it. Calls made before
        // it completes see an empty or partial set.
        GlobalScope.launch(CloudPool.context()) {
            val loaded = CacheStore.loadAll()
            synchronized(experiments) {
                experiments.addAll(loaded)
            }
        }
    }

    fun getExperimentJson(): String? {
        val copies = HashSet<ExperimentInfo>()
        synchronized(experiments) {
            copies.addAll(experiments)
        }
        // Active entries that are no longer valid are finished here; only active valid entries
        // go into the JSON. Returns null when there are none.
        val expiredInfList = copies.filter {
            it.isActive && !it.isValid()
        }
        // Finishing clears isActive on the shared entry and broadcasts a finish for each expired
        // entry.
        expiredInfList.forEach {
            finishExperiment(it)
        }
        val inFoList = copies.filter { it.isActive && it.isValid() }
        if (inFoList.isEmpty()) {
            return null
        }
        // Two active valid entries give a two-element array of {"fid","lid","vid"} objects, in
        // HashSet iteration order.
        return JSONArray().let {
            for (experiment in inFoList) {
                val item = JSONObject()
                item.put("fid", experiment.fid)
                item.put("lid", experiment.lid)
                item.put("vid", experiment.vid)
                it.put(item)
            }
            it.toString()
        }

    }

    /**
     * This is the value CacheManager's id supplier returns.
     */
    fun idJson() = getExperimentJson()

    /**
     * Returns true if any entry carrying the tag is valid, whether or not it is active.
     */
    fun hasValidTag(tag: String): Boolean {
        val copies = HashSet<ExperimentInfo>()
        synchronized(experiments) {
            copies.addAll(experiments)
        }
        return copies.find {
            it.tags.contains(tag) && it.isValid()
        } != null
    }

    fun beginByTag(tag: String) {
        val copies = HashSet<ExperimentInfo>()
        synchronized(experiments) {
            copies.addAll(experiments)
        }
        // The entries are not marked active here. That happens when each begin broadcast reaches
        // the receiver and onExperimentStart matches it.
        val candidate = copies.filter {
            !it.isActive && it.tags.contains(tag) && it.isValid()
        }
        candidate.forEach {
            it.needsReport = false
        }
        candidate.forEach { experiment ->
            val intent = Intent("action_experiment_begin")
            intent.setPackage(AppEnv.getContext2().packageName)
            intent.putExtra("ext_fid", experiment.fid)
            intent.putExtra("ext_lid", experiment.lid)
            intent.putExtra("ext_vid", experiment.vid)
            // A failed send is swallowed, so the remaining candidates are still broadcast.
            try {
                AppEnv.getContext2().sendBroadcast(intent)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Marks the entry inactive locally at once and reports a finish event. The broadcast then lets
     * the receiver repeat this on the stored entry and hand its tags to AppSettingsLauncher.
     */
    fun finishExperiment(experimentInfo: ExperimentInfo) {
        experimentInfo.run {
            isActive = false
            needsReport = false
            reportAction(fid, lid, vid, "finish")
            val expiredIntent = Intent("action_experiment_finish")
            expiredIntent.setPackage(AppEnv.getContext2().packageName)
            expiredIntent.putExtra("ext_fid", experimentInfo.fid)
            expiredIntent.putExtra("ext_lid", experimentInfo.lid)
            expiredIntent.putExtra("ext_vid", experimentInfo.vid)
            try {
                AppEnv.getContext2().sendBroadcast(expiredIntent)
            } catch (e: Throwable) {
            }
        }
    }

    fun updateExperiments(fetchedExperiments: ArrayList<ExperimentInfo>) {
        val oldExperiments = HashSet<ExperimentInfo>()
        val sExperiments = HashSet<ExperimentInfo>()
        val differentSize: Boolean
        synchronized(experiments) {
            oldExperiments.addAll(experiments)
            sExperiments.addAll(experiments)
        }
        // A size mismatch alone counts as a change.
        differentSize = sExperiments.size != fetchedExperiments.size
        var hasDiff = false
        // 本地有而新数据中已没有的实验
        val removedExperiments = sExperiments.subtract(fetchedExperiments)
        var canceledActiveExperiments = removedExperiments.filter { it.isActive }
        hasDiff = hasDiff || sExperiments.removeAll(removedExperiments) || differentSize
        sExperiments.forEach {
            // Each kept entry is also in the fetched list by equality, so indexOf finds it. Only
            // timestamp and tags are copied from the fetched object, and local flags stay.
            val orig = fetchedExperiments[fetchedExperiments.indexOf(it)]
            if (it.timestamp != orig.timestamp) {
                hasDiff = true
                it.timestamp = orig.timestamp
            }
            if (it.tags != orig.tags) {
                hasDiff = true
                it.tags = orig.tags
            }
        }
        // The fetched list now holds only new entries, C in the example.
        fetchedExperiments.removeAll(sExperiments)
        fetchedExperiments.forEach {
            // A new entry with mode 1 starts active immediately and reports begin.
            if (it.mode == 1) {
                it.isActive = true
                reportAction(it.fid, it.lid, it.vid, "begin")
            }
        }
        val added = sExperiments.addAll(fetchedExperiments)
        hasDiff = hasDiff || added
        // The caller's list is overwritten with the merged set, {B,C} in the example.
        fetchedExperiments.clear()
        fetchedExperiments.addAll(sExperiments)
        val saved = CacheStore.saveList(fetchedExperiments)
        // needsReport is set on every merged entry only if the save succeeds.
        if (saved) {
            fetchedExperiments.forEach {
                it.needsReport = true
            }
        }
        // On any change, a reload is broadcast and the entries that were active but left the set
        // are finished.
        if (hasDiff) {
            val reloadIntent = Intent("act_exper_data_reload")
            reloadIntent.setPackage(AppEnv.getContext2().packageName)
            try {
                AppEnv.getContext2().sendBroadcast(reloadIntent)
            } catch (e: Throwable) {
            }
            canceledActiveExperiments = oldExperiments.subtract(sExperiments)
                .filter { it.isActive }
            canceledActiveExperiments.forEach(::finishExperiment)
        }
        // The shared set is replaced last, after the broadcasts.
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(sExperiments)
        }
    }

    fun reloadExperimentDataFromLocal() {
        if (!AppEnv.isDebugBuild()) {
            GlobalScope.launch(CloudPool.context()) {
                // Clearing and loading happen under one lock, so readers never see the set empty
                // in between.
                synchronized(experiments) {
                    experiments.clear()
                    experiments.addAll(CacheStore.loadAll())
                }
            }
        }
    }

    /**
     * 将匹配的实验标记为开始
     */
    fun onExperimentStart(fid: String?, lid: String?, vid: String?) {
        fid ?: return
        lid ?: return
        vid ?: return
        val copies = HashSet<ExperimentInfo>()
        synchronized(experiments) {
            copies.addAll(experiments)
        }
        // Only an inactive entry matching all three ids is activated.
        val targetExperiment = copies.find {
            !it.isActive && it.fid == fid && it.lid == lid && it.vid == vid
        }
        targetExperiment?.run {
            needsReport = false
            isActive = true
        }
        // In debug builds the active entries with needsReport false are saved and then flagged. A
        // begin is reported even when no entry matched.
        if (AppEnv.isDebugBuild()) {
            val localCopy = ArrayList<ExperimentInfo>()
            copies.forEach {
                if (it.isActive && !it.needsReport) {
                    localCopy.add(it)
                }
            }
            GlobalScope.launch(CloudPool.context()) {
                val saved = CacheStore.saveList(localCopy, true)
                if (saved) {
                    localCopy.forEach {
                        it.needsReport = true
                    }
                }
            }
            reportAction(fid, lid, vid, "begin")
        }
    }

    fun reportAction(fid: String?, lid: String?, vid: String?, action: String) {
        val extra = Bundle()
        extra.putString("action_s", action)
        extra.putString("fid_s", fid)
        extra.putString("lid_s", lid)
        extra.putString("vid_s", vid)
        // Sends the action and ids as a Bundle under EventReporter's key with a fixed event id.
        AppEnv.sendEvent(EventReporter.getKey(), 84017269, extra)
    }

}
