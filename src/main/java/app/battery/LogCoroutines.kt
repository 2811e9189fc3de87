package app.battery

import android.content.ContentValues
import app.power.BatteryStatus
import app.power.LeveledDir
import app.power.PowerMonitor
import kotlinx.coroutines.CoroutineScope

/**
 * Writes one br row (time, level, charging) for the battery snapshot of a battery broadcast.
 */
suspend fun BatteryLogCoroutine(info: LeveledDir) {
    val values = ContentValues()
    values.put("ts", System.currentTimeMillis())
    values.put("ll", info.level)
    values.put("cg", if (info.status == BatteryStatus.BATTERY_STATUS_CHARGING) 1 else 0)
    EventRecord.factory.get(PowerMonitor.context()).writableDatabase.insert("br", null, values)
}

/**
 * The block CacheRecord launches for a screen broadcast: writes one sr row (time, screen on).
 */
fun ScreenLogCoroutine(isScreenOn: Boolean): suspend CoroutineScope.() -> Unit = {
    val values = ContentValues()
    values.put("ts", System.currentTimeMillis())
    values.put("iso", if (isScreenOn) 1 else 0)
    EventRecord.factory.get(PowerMonitor.context()).writableDatabase.insert("sr", null, values)
}
