/*
 * Tracks the device's battery and screen state and answers history queries about them. `start` or
 * `init` stores the Application and marks the monitor ready. A background thread then reads
 * power-profile averages into `BatteryState`, registers receivers for battery, power and screen
 * broadcasts, and records the current level. Each battery broadcast runs `dispatch` on a
 * `PowerMonitor` instance, which logs a snapshot on IO and passes battery info to a copy of the
 * listener list. Most query methods first check `isReady` and then either report error -1 with an
 * empty message or return null; the rest launch loaders on `MainScope` that answer through a
 * `ResultCallback`.
 */
package app.power

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.ArrayMap
import app.battery.Action
import battery.CacheCallback.Companion.getLogByTimeAsc as BatteryLogByTimeWorker
import app.battery.BatteryLogCallback
import app.battery.BatteryLogCoroutine
import app.battery.BatteryState
import app.battery.BatteryStateReceiver
import app.battery.CacheRecord
import app.battery.DebugLog as ChargeMapCallback
import app.battery.ChargeRecordLoader
import app.battery.DayGroupCallback
import app.battery.DayRangeGroupCallback
import app.battery.AppEntry as DischargeHistoryFetch
import app.battery.ListResultCallback
import app.battery.PowerSaver
import app.battery.Prefs
import app.battery.parseBatteryState
import app.battery.toBatteryInfo
import app.battery.ScreenLogCallback
import battery.CacheCallback.Companion.getScreenOnTimeDuration as ScreenOnTimeWorker
import app.battery.ScreenTimeByDayCoroutine
import app.power.callback.ResultCallback
import app.power.history.BatteryLog
import app.power.BatteryCallback as BatteryListener
import app.power.LeveledDir as BatteryInfo
import app.power.PowerStats as AppInfoProvider
import app.power.OptimizeAction as SavingTip
import app.power.BatteryReading as DayReport
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import monitoring.power.tasks.MonitorConfig
import monitoring.power.tasks.MonitorConfigProvider

class PowerMonitor : Action {
    /**
     * The snapshot handed to listeners comes from `BatteryState`, while the logged value re-reads
     * the sticky battery intent through `currentBattery`. Before init that call returns null, so
     * nothing is logged, but listeners are still notified.
     */
    override fun dispatch() {
        val register = BatteryState.toBatteryInfo()
        val monitor = currentBattery()
        if (monitor != null) {
            CoroutineScope(Dispatchers.IO).launch {
                BatteryLogCoroutine(monitor)
            }
        }
        // Iterating a copied array lets a callback add or remove listeners without changing the
        // collection being looped over.
        for (callback in listenerArray()) {
            callback.onBatteryInfo(register)
        }
    }

    companion object {
        /**
         * Set by `init`; while it is null, `context()` falls back to asking `ActivityThread` for
         * the current application.
         */
        private var application: Application? = null

        /**
         * Holds -1 until `init` sets it to 1, and nothing shown resets it, so `isReady` stays true
         * for the life of the process once set.
         */
        private val initState = AtomicInteger(-1)

        private val listeners = ArrayList<BatteryListener>()

        /**
         * Starts as a default-built callback and is overwritten on every `init` call, including
         * repeated calls after the monitor is already ready.
         */
        private var fallbackListener: Listeners.BatteryCallback = Listeners.BatteryCallback.Builder().build()

        val isReady: Boolean
            get() = initState.get() == 1

        private fun listenerArray(): Array<BatteryListener> {
            // With no listeners the empty array is returned, and the copy is taken under the same
            // lock that `addListener` and `removeListener` use.
            var result = arrayOf<BatteryListener>()
            synchronized(listeners) {
                if (listeners.size > 0) {
                    result = listeners.toTypedArray<BatteryListener>()
                }
            }
            return result
        }

        fun currentBattery(): BatteryInfo? {
            if (!isReady) {
                return null
            }
            val context = context()
            // Passing a null receiver returns the sticky `ACTION_BATTERY_CHANGED` intent without
            // registering anything. If there is none, an empty `Intent` is parsed instead.
            val register = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            return parseBatteryState(
                    register ?: Intent(),
                    context
                ).toBatteryInfo()
        }

        private fun onInfo(info: Listeners.Options) {}

        private fun registerReceivers(application: Application) {
            // The receiver wraps a fresh `PowerMonitor`, so every listed battery or power
            // broadcast ends in `dispatch`. Repeated `init` calls return before the thread starts,
            // so this registration happens once.
            val register = BatteryStateReceiver(PowerMonitor())
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            filter.addAction(Intent.ACTION_BATTERY_LOW)
            filter.addAction(Intent.ACTION_BATTERY_OKAY)
            filter.addAction(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            application.registerReceiver(register, filter)

            // Screen on/off broadcasts go to a separate `CacheRecord` receiver rather than through
            // `dispatch`.
            val recordReceiver = CacheRecord()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            application.registerReceiver(recordReceiver, intentFilter)
        }

        fun addListener(listener: BatteryListener) {
            synchronized(listeners) { listeners.add(listener) }
        }

        fun removeListener(listener: BatteryListener) {
            synchronized(listeners) { listeners.remove(listener) }
        }

        fun getListener(): Listeners.BatteryCallback {
            return fallbackListener
        }

        fun setListener(listener: Listeners.BatteryCallback) {
            fallbackListener = listener
        }

        /** The run settings the monitoring initializer gave to start. */
        var config: MonitorConfig? = null
            private set

        /**
         * `config` is stored before `init` runs. `Options(null)` carries no listener, so the
         * existing fallback listener is kept.
         */
        fun start(application: Application, provider: MonitorConfigProvider) {
            config = provider.createConfig()
            init(application, Listeners.Options(null))
        }

        fun init(application: Application, info: Listeners.Options) {
            Companion.application = application
            onInfo(info)
            // The listener is replaced before the readiness check, so a later `init` can swap the
            // fallback even though setup is skipped.
            val listener = info.getListener()
            this.setListener(if (listener != null) listener else getListener())
            if (initState.get() == 1) {
                return
            }
            // The flag is set before the thread starts. `isReady` is therefore true while the
            // profile values are still unread and the receivers are not yet registered.
            initState.set(1)
            // Power profile values are read off the calling thread
            thread {
                // Each key falls back to -1.0 when the profile cannot be read, so later readers of
                // `BatteryState` see -1.0 rather than a missing value.
                BatteryState.batteryCapacity = getOrDefault(application, "battery.capacity", -1.0)
                BatteryState.screenOn = getOrDefault(application, "screen.on", -1.0)
                BatteryState.currentTemp = getOrDefault(application, "screen.full", -1.0)
                BatteryState.cpuSuspend = getOrDefault(application, "cpu.suspend", -1.0)
                BatteryState.chargeRate =
                    getOrDefault(application, "cpu.idle", -1.0)
                BatteryState.cpuActive = getOrDefault(application, "cpu.active", -1.0)
                getOrDefault(application, "wifi.scan", -1.0)
                getOrDefault(application, "wifi.on", -1.0)
                BatteryState.wifiActive = getOrDefault(application, "wifi.active", -1.0)
                BatteryState.wifiControllerIdle =
                    getOrDefault(application, "wifi.controller.idle", -1.0)
                getOrDefault(application, "wifi.controller.rx", -1.0)
                getOrDefault(application, "wifi.controller.tx", -1.0)
                BatteryState.bluetoothControllerIdle =
                    getOrDefault(application, "bluetooth.controller.idle", -1.0)
                getOrDefault(application, "bluetooth.controller.rx", -1.0)
                getOrDefault(application, "bluetooth.controller.tx", -1.0)
                // Receivers are registered only after all profile reads finish, so early
                // broadcasts during that time are not received.
                registerReceivers(application)
                val monitor = currentBattery()
                if (monitor != null) {
                    // Records the starting battery level as an event once setup completes.
                    Prefs.factory.addEvent(monitor.getLevel())
                }
            }
        }

        /**
         * Looks up the `PowerProfile` class by reflection and builds a new instance for every key.
         * Any exception is caught, including a missing class, a denied method, a failed
         * constructor or a non-Double result. For example, if the class cannot be found, the stack
         * trace is printed and `defaultValue` (-1.0 in every call here) is returned.
         */
        private fun getOrDefault(context: Context, profile: String, defaultValue: Double): Double {
            return try {
                val profileClass = Class.forName("com.android.internal.os.PowerProfile")
                val method = profileClass.getDeclaredMethod("getAveragePower", String::class.java)
                val constructor = profileClass.getConstructor(Context::class.java)
                val instance = constructor.newInstance(context)
                method.invoke(instance, profile) as Double
            } catch (e: Exception) {
                e.printStackTrace()
                defaultValue
            }
        }

        fun context(): Context {
            if (application != null) {
                return application!!
            }
            // `currentApplication` is static, so it is invoked with a null receiver. If the lookup
            // fails or returns a non-Context, `context` is null and the `!!` below throws
            // `NullPointerException`.
            val context: Context? = try {
                val method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication")
                val obj: Any? = null
                val result = method.invoke(obj)
                result as? Context
            } catch (e: Exception) {
                null
            }
            return context!!
        }

        fun appInfo(listener: ResultCallback<AppInfoProvider>) {
            if (!isReady) {
                listener.onError(-1, "")
                return
            }
            // `now` is captured before the launch, so the range ends at the call time, not at the
            // time the loader runs. Starting at 0 covers every stored record.
            val now = System.currentTimeMillis()
            MainScope().launch {
                ChargeRecordLoader(
                    0,
                    now,
                    true,
                    ListResultCallback(listener)
                ).load()
            }
        }

        /**
         * Builds an app-details settings intent for the given package. `NEW_TASK` allows it to be
         * started from a non-Activity context.
         */
        fun appDetailsIntent(packageName: String?): Intent {
            val intent = Intent()
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setData(Uri.fromParts("package", packageName, null as String?))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }

        /**
         * Returns seven entries. `FORCE_STOP_RUNNING_APPS` maps to null, so callers must handle a
         * null intent before starting it.
         */
        fun settingIntents(): MutableMap<SavingTip, Intent?> {
            val intents = ArrayMap<SavingTip, Intent?>()
            intents.put(SavingTip.FORCE_STOP_RUNNING_APPS, null as Intent?)
            intents.put(
                SavingTip.DISABLE_NFC,
                Intent("android.settings.NFC_SETTINGS").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
            intents.put(
                SavingTip.DISABLE_LOCATION,
                Intent("android.settings.LOCATION_SOURCE_SETTINGS").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
            intents.put(
                SavingTip.SET_DARK_MODE,
                Intent("android.settings.DISPLAY_SETTINGS").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
            intents.put(
                SavingTip.DISABLE_SYSTEM_SOUNDS,
                Intent("android.settings.SOUND_SETTINGS").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
            // Opens the same display settings screen as `SET_DARK_MODE`, but adds a fragment-args
            // key naming the refresh-rate preference.
            intents.put(
                SavingTip.CHANGE_REFRESH_RATE,
                Intent("android.settings.DISPLAY_SETTINGS").apply {
                    putExtra(":settings:fragment_args_key", "refresh_rate_settings")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
            intents.put(
                SavingTip.DISABLE_VOICE_ASSISTANT,
                Intent("android.settings.VOICE_INPUT_SETTINGS").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
            return intents
        }

        fun powerSaverUsage(): Long {
            // Unlike the other queries this does not check `isReady`; it only needs `context()` to
            // resolve.
            return PowerSaver.estimateRemainingTimeDimmed(context())
        }

        fun batteryLog(
            start: Long,
            end: Long,
            listener: ResultCallback<List<BatteryLog>>
        ) {
            if (!isReady) {
                listener.onError(-1, "")
                return
            }
            // The callback is passed straight through, so results arrive however the worker
            // delivers them; nothing here switches threads.
            MainScope().launch {
                BatteryLogByTimeWorker(start, end, listener)
            }
        }

        fun chargeRecords(
            start: Long,
            end: Long,
            listener: ResultCallback<MutableList<AppInfoProvider>>
        ) {
            if (!isReady) {
                listener.onError(-1, "")
                return
            }
            MainScope().launch {
                ChargeRecordLoader(
                    start,
                    end,
                    true,
                    listener
                ).load()
            }
        }

        /**
         * Starts three loaders concurrently: charge records grouped by day range, discharge
         * history grouped by day, and screen-on time by day. All three report to the same
         * `callback`.
         */
        fun dischargeReport(
            start: Long,
            end: Long,
            callback: ResultCallback<MutableList<DayReport>>
        ) {
            if (!isReady) {
                callback.onError(-1, "")
                return
            }
            // Results of the three loaders, shared so the last one to finish can build the report
            val map1 = Ref.ObjectRef<Map<Long, List<AppInfoProvider>>>()
            val map2 = Ref.ObjectRef<Map<Long, List<AppInfoProvider>>>()
            val map3 = Ref.ObjectRef<Map<Long, Long>>()
            // Each of the three callbacks receives the same three refs in a different order, with
            // its own ref listed first.
            val daily = ChargeMapCallback(map1, map2, map3, callback)
            val chargeList = DayRangeGroupCallback(daily)

            MainScope().launch {
                ChargeRecordLoader(start, end, true, chargeList).load()
            }

            val byDay = BatteryLogCallback(map2, map1, map3, callback)
            val sorted = DayGroupCallback(byDay)

            MainScope().launch {
                DischargeHistoryFetch(start, end, true, sorted).invoke()
            }

            val byScreen = ScreenLogCallback(map3, map1, map2, callback)

            MainScope().launch {
                ScreenTimeByDayCoroutine.getScreenOnTimeDurationGroupByDay(start, end, byScreen)
            }
        }

        /** The companion as the stats page (app.chart.ui.usage.stats.AppConfig) reaches it. */
        @JvmField
        val INSTANCE: Companion = this

        /** The daily readings of the window, under the stats page's name. */
        fun queryWindow(start: Long, end: Long, callback: ResultCallback<MutableList<DayReport>>) =
            dischargeReport(start, end, callback)

        /** The screen-on time by day, under the stats page's name. */
        fun queryRange(start: Long, end: Long, listener: ResultCallback<Map<Long, Long>>) =
            screenTimes(start, end, listener)

        /**
         * The result map is keyed by day, with screen-on duration as the value, as produced by
         * `getScreenOnTimeDurationGroupByDay`.
         */
        fun screenTimes(
            start: Long,
            end: Long,
            listener: ResultCallback<Map<Long, Long>>
        ) {
            if (!isReady) {
                listener.onError(-1, "")
                return
            }
            MainScope().launch {
                ScreenTimeByDayCoroutine.getScreenOnTimeDurationGroupByDay(start, end, listener)
            }
        }

        fun screenOnTime(
            start: Long,
            end: Long,
            listener: ResultCallback<Long>
        ) {
            if (!isReady) {
                listener.onError(-1, "")
                return
            }
            // Returns the total screen-on duration between `start` and `end` as a single Long
            // through the listener.
            MainScope().launch {
                ScreenOnTimeWorker(start, end, listener)
            }
        }

        /**
         * Runs synchronously on the caller's thread and returns null, not an empty list, when the
         * monitor is not ready.
         */
        fun stateRecords(start: Long, end: Long): MutableList<BatteryStateRecord>? {
            if (!isReady) {
                return null
            }
            return BatteryStateRecord.query(context(), start, end)
        }

        /**
         * Like `stateRecords`, this distinguishes the not-ready case (null) from an empty log.
         */
        fun debugLogs(): MutableList<DebugLog>? {
            if (!isReady) {
                return null
            }
            return DebugLog.load(context())
        }

        /**
         * When not ready this returns without calling `listener`, so callers get no progress or
         * completion signal in that case.
         */
        fun clear(listener: ProgressListener) {
            if (!isReady) {
                return
            }
            PowerSaver.applyPowerSaving(context(), listener)
        }
    }
}
