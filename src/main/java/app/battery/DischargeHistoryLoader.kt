/*
 * Turns stored battery log rows between start and end into discharge sessions by walking each
 * consecutive pair of rows. A session opens when charging stops, grows while both rows are
 * discharging, and closes when charging resumes or the rows run out. With merge set, a session
 * that crosses midnight is cut into per-day pieces. AppEntry calls load on the IO dispatcher.
 */
package app.battery

import app.power.PowerMonitor
import app.power.PowerStats
import app.power.history.BatteryLog
import java.util.Calendar

class DischargeHistoryLoader(
    private val start: Long,
    private val end: Long,
    private val merge: Boolean
) {
    /**
     * Returns sessions in the order they close, with level counts taken from the rows' level
     * field.
     */
    fun load(): List<PowerStats> {
        val logs = EventRecord.factory.get(PowerMonitor.context())
                .batteryDao()
                .queryRange(start, end)
        val list = mutableListOf<PowerStats>()
        if (logs.isEmpty()) {
            return list
        }
        // last holds the previous row and stats the open session; the first row only seeds last,
        // so a single row gives an empty list.
        var last: BatteryLog? = null
        var stats: PowerStats? = null
        (logs.indices).forEach {
            val current = logs[it]
            last?.also { lastLog ->
                if (lastLog.isCharging) {
                    // A step from charging to discharging opens a session at the first discharging
                    // row.
                    if (!current.isCharging) {
                        stats = PowerStats()
                        stats!!.startTime = current.timestamp
                        stats!!.startCount = current.level
                    }
                } else {
                    if (!current.isCharging) {
                        // With no session yet, as when the range begins mid-discharge, the session
                        // starts at the earlier row.
                        if (stats == null) {
                            stats = PowerStats()
                            stats!!.startTime = lastLog.timestamp
                            stats!!.startCount = lastLog.level
                        }
                        // Each discharging step moves the session's end to the current row.
                        stats!!.stopCount = current.level
                        stats!!.endTime = current.timestamp
                        if (merge) {
                            // Split the discharge session when it crosses midnight
                            val lastDay = Calendar.getInstance()
                            lastDay.timeInMillis = lastLog.timestamp
                            lastDay.set(Calendar.HOUR_OF_DAY, 0)
                            lastDay.set(Calendar.MINUTE, 0)
                            lastDay.set(Calendar.SECOND, 0)
                            lastDay.set(Calendar.MILLISECOND, 0)
                            val lastDayStart = lastDay.timeInMillis
                            val currentDay = Calendar.getInstance()
                            currentDay.timeInMillis = current.timestamp
                            currentDay.set(Calendar.HOUR_OF_DAY, 0)
                            currentDay.set(Calendar.MINUTE, 0)
                            currentDay.set(Calendar.SECOND, 0)
                            currentDay.set(Calendar.MILLISECOND, 0)
                            // Example: a previous row at 23:50 with level 40 and a current row at
                            // 00:10 the next day with level 38 close one piece ending at
                            // 23:59:59.999 that keeps stopCount 38, then start another at 00:00
                            // with both counts at 38, ending at 00:10.
                            if (lastDayStart != currentDay.timeInMillis) {
                                val endOfDay = Calendar.getInstance()
                                endOfDay.timeInMillis = lastLog.timestamp
                                endOfDay.set(Calendar.HOUR_OF_DAY, 23)
                                endOfDay.set(Calendar.MINUTE, 59)
                                endOfDay.set(Calendar.SECOND, 59)
                                endOfDay.set(Calendar.MILLISECOND, 999)
                                stats!!.endTime = endOfDay.timeInMillis
                                list.add(stats!!)
                                stats = PowerStats()
                                val startOfDay = Calendar.getInstance()
                                startOfDay.timeInMillis = current.timestamp
                                startOfDay.set(Calendar.HOUR_OF_DAY, 0)
                                startOfDay.set(Calendar.MINUTE, 0)
                                startOfDay.set(Calendar.SECOND, 0)
                                startOfDay.set(Calendar.MILLISECOND, 0)
                                stats!!.startTime = startOfDay.timeInMillis

                                stats!!.endTime = current.timestamp
                                stats!!.startCount = current.level
                                stats!!.stopCount = current.level
                            }
                        }
                        // A final row that is still discharging leaves the session open, so it is
                        // added here.
                        if (it == logs.size - 1) {
                            list.add(stats!!)
                        }
                    } else {
                        if (stats == null) {
                            stats = PowerStats()
                            stats!!.startTime = lastLog.timestamp
                            stats!!.startCount = lastLog.level
                        }
                        // Charging resumed, so the session ends at the first charging row and is
                        // stored; the next discharge replaces it with a new session.
                        stats!!.stopCount = current.level
                        stats!!.endTime = current.timestamp
                        list.add(stats!!)
                    }
                }
            }
            last = current
        }
        return list
    }
}
