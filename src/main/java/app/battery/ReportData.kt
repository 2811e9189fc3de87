/*
 * Turns a battery broadcast into the BatteryState singleton and then into a LeveledDir (imported
 * as BatteryInfo) snapshot with derived figures. parseBatteryState writes every field into
 * BatteryState and returns that same object, so each call overwrites the last reading.
 * toBatteryInfo reads it back, fills gaps from BatteryManager properties and computes power,
 * remaining charge, time estimates and charge time. shouldThrottle, called from toBatteryInfo,
 * decides throttling from temperature and from "millis_level" records in the Prefs.instance
 * SharedPreferences.
 */
package app.battery

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import app.power.BatteryHealth
import app.power.LeveledDir as BatteryInfo
import app.power.BatteryStatus
import app.power.ChargerType
import app.power.PowerMonitor

// 解析广播数据
fun parseBatteryState(intent: Intent,context: Context):BatteryState{
    // A missing status (default 0) or any unmapped value becomes UNKNOWN, which toBatteryInfo
    // retries through BATTERY_PROPERTY_STATUS.
    BatteryState.status = when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) {
        BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.BATTERY_STATUS_CHARGING
        BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.BATTERY_STATUS_DISCHARGING
        BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.BATTERY_STATUS_FULL
        BatteryManager.BATTERY_STATUS_NOT_CHARGING ->BatteryStatus.BATTERY_STATUS_NOT_CHARGING
        else -> BatteryStatus.BATTERY_STATUS_UNKNOWN
    }
    BatteryState.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
    BatteryState.batteryVoltageCache = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) // 保留正负
    BatteryState.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
    // statusCode holds EXTRA_SCALE, defaulting to 100; toBatteryInfo divides level by it to get a
    // percentage.
    BatteryState.statusCode= intent.getIntExtra( BatteryManager.EXTRA_SCALE, 100)
    BatteryState.health=when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
        BatteryManager.BATTERY_HEALTH_GOOD -> BatteryHealth.BATTERY_HEALTH_GOOD
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> BatteryHealth.BATTERY_HEALTH_OVERHEAT
        BatteryManager.BATTERY_HEALTH_DEAD -> BatteryHealth.BATTERY_HEALTH_DEAD
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> BatteryHealth.BATTERY_HEALTH_OVER_VOLTAGE
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> BatteryHealth.BATTERY_HEALTH_UNSPECIFIED_FAILURE
        BatteryManager.BATTERY_HEALTH_COLD -> BatteryHealth.BATTERY_HEALTH_COLD
        else -> BatteryHealth.BATTERY_HEALTH_UNKNOWN
    }
    // Only AC, USB and wireless are mapped; any other value, including the -1 default, becomes
    // NONE, which gives a 0.0 charging rate in toBatteryInfo.
    BatteryState.chargerType=  when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
        BatteryManager.BATTERY_PLUGGED_AC -> ChargerType.AC
        BatteryManager.BATTERY_PLUGGED_USB -> ChargerType.USB
        BatteryManager.BATTERY_PLUGGED_WIRELESS -> ChargerType.WIRELESS
        else -> ChargerType.NONE
    }
    BatteryState.technology= intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
    val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // Current is read live from the battery service, not from the intent; per the Android docs it
    // is in microamperes.
    BatteryState.currentNow= bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
    return BatteryState
}
fun BatteryState.toBatteryInfo():BatteryInfo{
    val batteryManager = PowerMonitor.context().getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    // 如果广播状态为空，尝试从系统属性重新获取（Android 8.0+）
    val realStatus = if (status == BatteryStatus.BATTERY_STATUS_UNKNOWN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val statusCode = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
        when (statusCode) {
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.BATTERY_STATUS_CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.BATTERY_STATUS_DISCHARGING
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.BATTERY_STATUS_NOT_CHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.BATTERY_STATUS_FULL
            else -> BatteryStatus.BATTERY_STATUS_UNKNOWN
        }
    } else status

    // Volts times milliamps, made positive whatever the current's sign: 4000 mV and -500000 µA
    // give 4.0 × 500 = 2000.0.
    val wOrMAAvg = Math.abs(batteryVoltageCache / 1000.0 * (currentNow / 1000.0))
    // Level 0 counts as missing and falls back to the CAPACITY property. Otherwise 57 of scale 100
    // gives 57, and 45 of scale 200 gives 22, since toInt truncates 22.5.
    val currentLevel = if (level == 0) {
         batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    } else (level * 100.0 / statusCode.toDouble()).toInt()

    // 100.toInt() is just 100, so this is remaining charge: capacity 4000 at 57% gives 2280.0.
    val currentCapacityMah = capacity * currentLevel.toDouble() / 100.toInt()
    val throttling = shouldThrottle(batteryLevel = currentLevel , temperature)

    var systemBrightness = 0
    try {
        systemBrightness = Settings.System.getInt(
            PowerMonitor.context().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        systemBrightness = -1
    }

    // Capped at 255, so the factor is at most 1.0 (128 gives about 0.502); the -1 failure value
    // makes it slightly negative.
    val normalizedBrightness = systemBrightness.toFloat().coerceAtMost(255.0f) / 255.0f

    val drainRateActiveMah = capacity * (currentLevel.toDouble() / 100.0) /
            (baseLoad + (currentTemp / 2.0) * normalizedBrightness)

    // Each estimate treats its quotient as hours and multiplies by 60 × 60 × 1000, giving
    // milliseconds; this one keeps 95% of the brightness-based figure and prevUseSec keeps all of
    // it.
    val activeUseSeconds = (drainRateActiveMah * 0.95 * 60.0 * 60.0 * 1000.0).toLong()
    // This and the next four share one quotient, remaining charge over baseLoad + loadFactor +
    // currentTemp / 2, which ignores brightness, scaled by 1.0, 0.80, 0.885, 0.602 and 0.422.
    val handledUseSec = (capacity * (currentLevel.toDouble() / 100.0) / (baseLoad + loadFactor + currentTemp / 2.0) * 60.0 * 60.0 * 1000.0).toLong()
    val saveUseSec = (0.80 * (capacity * (currentLevel.toDouble() / 100.0) / (baseLoad + loadFactor + currentTemp / 2.0)) * 60.0 * 60.0 * 1000.0).toLong()
    val prevUseSec = (drainRateActiveMah * 60.0 * 60.0 * 1000.0).toLong()
    val zYouUseSec = (0.885 * (capacity * (currentLevel.toDouble() / 100.0) / (baseLoad + loadFactor + currentTemp / 2.0)) * 60.0 * 60.0 * 1000.0).toLong()
    val zNotUseSec = (0.602 * (capacity * (currentLevel.toDouble() / 100.0) / (baseLoad + loadFactor + currentTemp / 2.0)) * 60.0 * 60.0 * 1000.0).toLong()
    val minimalUseSec = (capacity * (currentLevel.toDouble() / 100.0) / (baseLoad + loadFactor + currentTemp / 2.0) * 0.422 * 60.0 * 60.0 * 1000.0).toLong()
    val lDepletLoseElectric = 100 - currentLevel
    val cpuLoad = when (chargerType) {
        ChargerType.AC -> 1500.0
        ChargerType.USB -> 500.0
        ChargerType.WIRELESS -> 400.0
        else -> 0.0
    }
    // Reduces to capacity / rate × missing percent × 36000 ms: capacity 3000 on AC at level 60
    // gives 2 × 40 × 36000 = 2,880,000 ms (48 minutes). With no charger the rate is 0.0, so a
    // positive capacity yields Infinity and toLong clamps it to Long.MAX_VALUE.
    val chargTime = 1000.0 * (capacity.toDouble() / cpuLoad * 60.0 / 100.0 * lDepletLoseElectric / 60.0 * 60.0 * 60.0)

    // Arguments are positional, so their order must follow the BatteryInfo constructor; the last
    // two counts are read from Prefs.factory on every call.
    return BatteryInfo(
        realStatus, present, throttling, currentLevel, currentNow, batteryVoltageCache, temperature, chargerType,
        capacity, currentCapacityMah, health, technology, wOrMAAvg, chargTime.toLong(), prevUseSec, activeUseSeconds,
        handledUseSec, saveUseSec, zYouUseSec, zNotUseSec, minimalUseSec,
        Prefs.factory.getPowerCount(),Prefs.factory.getDischargeCount())
}

/**
 * Returns true always when hot; otherwise only when the level fell by at least minLevelDrop since
 * the k_l_i record and the k_h_c_i hold has not been released.
 */
fun shouldThrottle(batteryLevel: Int, temperature: Int):Boolean{
    // 1. 最高优先级：过热保护
    if (temperature /10.0f >= PowerMonitor.getListener().overheatTemp) return true

    // Prefs.instance is opened lazily; if opening fails it stays null and each read below falls
    // back to "0_0".
    if (Prefs.instance == null) {
        try {
            Prefs.instance= PowerMonitor.context().getSharedPreferences(AppComponents.appInfo.secondTag, Context.MODE_PRIVATE)
        } catch (e: Exception) {
        }}
    // A stored value without an underscore makes index 1 throw, and non-numeric parts throw
    // NumberFormatException.
    val lastLevelRaw = Prefs.instance?.getString("k_l_i", "0_0")?:"0_0"
    val lastLevelInfo = lastLevelRaw.split("_")
    val lastTimeMillis = lastLevelInfo[0].toLong()
    val lastBatteryLevel = lastLevelInfo[1].toInt()

    // True when the level dropped enough: last 80, now 75, minLevelDrop 3 gives 5 ≥ 3.
    val isStagnant = (lastBatteryLevel - batteryLevel) >= PowerMonitor.getListener().minLevelDrop
    if (!isStagnant) {
        // With the "0_0" default the record time is 0, so the interval is the whole epoch time and
        // the event is added.
        if (System.currentTimeMillis() - lastTimeMillis> PowerMonitor.getListener().timeoutMillis) {
            Prefs.factory.addEvent(batteryLevel)
        }
        return false
    }
    if (Prefs.instance == null) {
        try {
            Prefs.instance= PowerMonitor.context().getSharedPreferences(AppComponents.appInfo.secondTag, Context.MODE_PRIVATE)
        } catch (e: Exception) {
        }}
    val higCacRaw = Prefs.instance?.getString("k_h_c_i", "0_0")?:"0_0"
    val hihCacRawInfo = higCacRaw.split("_")
    val higTimeMillis = hihCacRawInfo[0].toLong()
    val higBatteryLevel = hihCacRawInfo[1].toInt()

    val higIntervalMillis = System.currentTimeMillis() - higTimeMillis
    // No hold yet: store the current time and level and throttle at once; if Prefs.instance is
    // still null the write is skipped and later calls land here again.
    if (higTimeMillis ==0L){
        //存继续降频信
        if (Prefs.instance== null) {
            try {
                Prefs.instance= PowerMonitor.context().getSharedPreferences(AppComponents.appInfo.secondTag, Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }}
        Prefs.instance?.edit()?.putString("k_h_c_i",(System.currentTimeMillis().toString()+"_"+batteryLevel))?.apply()
        return true
    }

    // After more than 600000 ms (10 minutes) with the level no higher than recorded, the hold is
    // cleared and throttling ends: recorded 50, now 48 gives 2 > -1.
    if (higIntervalMillis >600000 && (higBatteryLevel - batteryLevel)>-1) {
        if (Prefs.instance== null) {
            try {
                Prefs.instance= PowerMonitor.context().getSharedPreferences(AppComponents.appInfo.secondTag, Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }}
        Prefs.instance?.edit()?.remove("k_h_c_i")?.apply()
        Prefs.factory.addEvent(batteryLevel)
        return false
    }
    return true
}
