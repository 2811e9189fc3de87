/*
 * Loads battery log entries for a time range on the IO dispatcher and splits them into segments,
 * then passes the list to the callback. A segment is a run of entries whose charging state equals
 * the flag and whose level changes by 0 to 2 per entry, upward when the flag is true and downward
 * otherwise. ChargeRecordLoader.load runs ChargeRecordQuery.query and then calls callback.onResult
 * with its result.
 */
package app.battery

import app.power.history.BatteryLog
import app.power.PowerStats
import app.power.PowerMonitor
import app.power.callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChargeRecordLoader(
    private val start: Long,
    private val end: Long,
    private val flag: Boolean,
    val callback: ResultCallback<MutableList<PowerStats>>
) {
    class ChargeRecordQuery(
        private val start: Long,
        private val end: Long,
        private val flag: Boolean
    ) {
        // Splits the stored logs into runs whose charging state equals the flag and
        // whose level moves only by the allowed steps between neighbouring entries.
        fun query(): MutableList<PowerStats> {
            val result: MutableList<PowerStats> = mutableListOf()
            val batteryLogs =
                EventRecord.factory.get(PowerMonitor.context())
                    .batteryDao()
                    .queryRange(this.start, this.end)
            // Fewer than two entries cannot form a segment, so an empty list is returned.
            if (batteryLogs.isEmpty() || batteryLogs.size <= 1) {
                return result
            }
            var from = -1
            // Steps are differences between neighbouring levels, so a true flag accepts rises of 0
            // to 2 and a false flag accepts drops of 0 to 2.
            val fluctuationAllowed = if (this.flag) {
                arrayOf(0, 1, 2)
            } else {
                arrayOf(0, -1, -2)
            }
            for (i in batteryLogs.indices) {
                if (from == -1) {
                    if (batteryLogs[i].charging == this.flag) {
                        from = i
                    }
                    continue
                }
                if (batteryLogs[i].charging != this.flag) {
                    // A run is kept only if it spans at least two entries, and from is then reset
                    // so the next matching entry opens a new run.
                    if (i - 1 > from) {
                        result.add(ChargeSegment.build(batteryLogs[from], batteryLogs[i - 1]))
                    }
                    from = -1
                    continue
                }
                val delta = batteryLogs[i].level - batteryLogs[i - 1].level
                if (fluctuationAllowed.contains(delta)) {
                    // The final entry closes any open run, since no state change follows it; for
                    // example levels 50, 51, 53 while charging with a true flag give one segment
                    // from index 0 to 2.
                    if (i == batteryLogs.size - 1 && i > from) {
                        result.add(ChargeSegment.build(batteryLogs[from], batteryLogs[i]))
                    }
                } else {
                    if (i - 1 > from) {
                        result.add(ChargeSegment.build(batteryLogs[from], batteryLogs[i - 1]))
                    }
                    // An out-of-range jump ends the current run and starts a new one at this
                    // entry.
                    from = i
                }
            }
            return result
        }
    }

    suspend fun load() {
        val result = withContext(Dispatchers.IO) {
            ChargeRecordQuery(this@ChargeRecordLoader.start, this@ChargeRecordLoader.end, this@ChargeRecordLoader.flag).query()
        }
        // The callback runs in the caller's coroutine context once the IO work has returned.
        callback.onResult(result)
    }
}
