package app.battery

import app.power.BatteryHealth
import app.power.BatteryStatus
import app.power.ChargerType

/**
 * The latest battery broadcast values (parseBatteryState) and the power-profile averages read by
 * PowerMonitor.init; toBatteryInfo and PowerSaver compute from them.
 */
object BatteryState {
    // From ACTION_BATTERY_CHANGED
    @JvmField var status: BatteryStatus = BatteryStatus.BATTERY_STATUS_UNKNOWN
    @JvmField var level: Int = 0
    @JvmField var batteryVoltageCache: Int = 0
    @JvmField var temperature: Int = 0
    @JvmField var statusCode: Int = 100
    @JvmField var health: BatteryHealth = BatteryHealth.BATTERY_HEALTH_UNKNOWN
    @JvmField var chargerType: ChargerType = ChargerType.NONE
    @JvmField var technology: String? = null
    @JvmField var currentNow: Int = 0
    @JvmField var present: Boolean = true
    // ACTION_BATTERY_LOW sets it, ACTION_BATTERY_OKAY clears it
    @JvmField var batteryLow: Boolean = false

    // Power-profile values written by PowerMonitor.init
    @JvmField var batteryCapacity: Double = 0.0
    @JvmField var screenOn: Double = 0.0
    @JvmField var currentTemp: Double = 0.0
    @JvmField var cpuSuspend: Double = 0.0
    @JvmField var chargeRate: Double = 0.0
    @JvmField var cpuActive: Double = 0.0
    @JvmField var wifiActive: Double = 0.0
    @JvmField var wifiControllerIdle: Double = 0.0
    @JvmField var bluetoothControllerIdle: Double = 0.0

    // Read by the estimates (toBatteryInfo, PowerSaver) under their own names: the profile values
    // init writes. The design capacity: the "battery.capacity" profile value
    var capacity: Double
        get() = batteryCapacity
        set(value) { batteryCapacity = value }
    // "screen.on"
    val baseLoad: Double get() = screenOn
    val screenBase: Double get() = screenOn
    // "cpu.active"
    val loadFactor: Double get() = cpuActive
    val cpuPower: Double get() = cpuActive
    // "cpu.suspend"
    val radioPower: Double get() = cpuSuspend
    // "wifi.active", "bluetooth.controller.idle"
    val wifiPower: Double get() = wifiActive
    val bluetoothPower: Double get() = bluetoothControllerIdle
}
