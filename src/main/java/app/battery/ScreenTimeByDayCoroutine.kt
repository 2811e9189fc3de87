/*
 * Adds up screen-on time for each calendar day from the screen events stored between start and
 * end, and hands the totals to a callback. The query and the loop run on the IO dispatcher. The
 * loop walks the events in the order the query returns them. Each screen-on event directly
 * followed by a screen-off event closes one interval, and that interval is split across every
 * local day it touches.
 */
package app.battery

import app.power.PowerMonitor
import app.power.callback.ResultCallback
import app.power.history.ScreenEvent
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScreenTimeByDayCoroutine {
    /**
     * Result keys are local-midnight millis and values are milliseconds the screen was on that
     * day.
     */
    suspend fun getScreenOnTimeDurationGroupByDay(start: Long, end: Long, callback: ResultCallback<Map<Long, Long>>) {
        val map: Map<Long, Long> = withContext(Dispatchers.IO) {

            val events: List<ScreenEvent> =
                EventRecord.factory.get(PowerMonitor.context()).screenDao().queryRange(start, end)
            val map: HashMap<Long, Long> = HashMap<Long, Long>()
            // A trailing screen-on event with no later screen-off adds nothing. Two screen-on
            // events in a row open no interval between them.
            var lastEvent: ScreenEvent? = null

            for (event in events) {
                var eventTime = event.time
                val cld = Calendar.getInstance()
                cld.timeInMillis = eventTime
                cld[Calendar.HOUR_OF_DAY] = 0
                cld[Calendar.MINUTE] = 0
                cld[Calendar.SECOND] = 0
                cld[Calendar.MILLISECOND] = 0
                // This is the current event's day truncated to midnight in the default time zone.
                val zeroDayTime = cld.timeInMillis
                if (lastEvent != null) {
                    if (lastEvent.isScreenOn() && !event.isScreenOn()) {
                        eventTime = lastEvent.time
                        cld.timeInMillis = eventTime
                        cld[Calendar.HOUR_OF_DAY] = 0
                        cld[Calendar.MINUTE] = 0
                        cld[Calendar.SECOND] = 0
                        cld[Calendar.MILLISECOND] = 0
                        val zeroLastDayTime = cld.timeInMillis
                        val time: Long =
                            if (zeroDayTime != zeroLastDayTime) { // not on same day
                                // add for last day
                                eventTime = lastEvent.time
                                cld.timeInMillis = eventTime
                                // The first day ends at 23:59:59.999, so its share is 1 ms short.
                                // For on at 22:00 and off at 01:00 the next day, that day gets
                                // 7,199,999 ms and the next day gets 3,600,000.
                                cld[Calendar.HOUR_OF_DAY] = 23
                                cld[Calendar.MINUTE] = 59
                                cld[Calendar.SECOND] = 59
                                cld[Calendar.MILLISECOND] = 999
                                MapUtils.accumulate(
                                    map,
                                    zeroLastDayTime,
                                    cld.timeInMillis - lastEvent.time
                                )
                                // Each whole day between the two gets its full length.
                                cld.timeInMillis = zeroLastDayTime
                                cld.add(Calendar.DATE, 1)
                                // Calendar.add steps one calendar day, so a DST day counts as its
                                // real 23 or 25 hours.
                                while (cld.timeInMillis < zeroDayTime) {
                                    val dayStart = cld.timeInMillis
                                    cld.add(Calendar.DATE, 1)
                                    MapUtils.accumulate(map, dayStart, cld.timeInMillis - dayStart)
                                }

                                // for today
                                event.time - zeroDayTime
                            } else {
                                event.time - lastEvent.time
                            }
                        MapUtils.accumulate(map, zeroDayTime, time)
                    }
                }
                // Every event becomes the previous one, whatever its state.
                lastEvent = event
            }
            return@withContext map
        }
        // The callback runs on the caller's context, after the IO work has finished.
        callback.onResult(map)
    }
}
