/*
 * Loads power history on the IO dispatcher and hands each result to a callback once back in the
 * calling coroutine's context. Both queries open their data access objects from
 * EventRecord.factory using PowerMonitor.context().
 */
package battery

import app.power.PowerMonitor
import app.power.callback.ResultCallback
import app.battery.EventRecord
import app.power.history.BatteryLog
import app.power.history.ScreenEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheCallback {
    companion object {

        suspend fun getLogByTimeAsc(from: Long, to: Long, callback: ResultCallback<List<BatteryLog>>) {
            val result = withContext(Dispatchers.IO) {
                return@withContext EventRecord.factory.get(PowerMonitor.context()).batteryDao().queryRange(from, to)
            }
            // The callback runs outside withContext, so it fires on the caller's dispatcher, not
            // IO.
            callback.onResult(result)
        }

        suspend fun getScreenOnTimeDuration(from: Long, to: Long, callback: ResultCallback<Long>) {
            val result = withContext(Dispatchers.IO) {
                val rawData = EventRecord.factory.get(PowerMonitor.context()).screenDao().queryRange(from, to)
                var duration = 0L
                var pre: ScreenEvent? = null
                // Adds the time from each screen-on event to the off event right after it.
                for (event in rawData) {
                    pre?.let {
                        // Only adjacent rows pair up. For on at 100, on at 150, off at 400, the
                        // sum is 250. A trailing on with no later off adds nothing.
                        if (it.isScreenOn() && !event.isScreenOn()) {
                            duration += event.time - it.time
                        }
                    }
                    pre = event
                }
                return@withContext duration
            }
            callback.onResult(result)
        }
    }
}
