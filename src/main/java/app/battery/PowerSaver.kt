/*
 * Switches off Bluetooth and Wi-Fi, writes several system settings to cut power use, and estimates
 * battery life in milliseconds from a simple watt model. All functions live in the companion
 * object, so callers use them without an instance. applyPowerSaving is the entry point: it checks
 * write-settings permission, takes a time estimate, runs each disabling step in a fixed order,
 * takes a second estimate and reports the non-negative difference to the listener. Both estimators
 * read battery data from PowerMonitor, coefficients from BatteryState and the radio state from the
 * two isXEnabled checks.
 */
package app.battery

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import app.battery.AppComponents
import app.power.PowerMonitor
import app.power.ProgressListener
import androidx.core.content.ContextCompat

/**
 * Power saver core - handles radio control and power estimation
 */
class PowerSaver {

    /**
     * Radio controller - bluetooth and wifi
     */
    companion object RadioController {

        /**
         * Check if Bluetooth is enabled
         */
        fun isBluetoothEnabled(context: Context): Boolean {
            // Any exception, such as a failed cast or a permission error, makes the result false
            // instead of propagating.
            return try {
                // BLUETOOTH is always required; a second permission depends on the device API
                // level, and any missing permission returns false before the adapter is touched.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) !=
                    PackageManager.PERMISSION_GRANTED) return false
                // Below API 31 the legacy BLUETOOTH_ADMIN permission is checked, and from 31 on
                // the runtime BLUETOOTH_CONNECT permission is checked.
                if (Build.VERSION.SDK_INT < 31) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) !=
                        PackageManager.PERMISSION_GRANTED) return false
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) !=
                        PackageManager.PERMISSION_GRANTED) return false
                }
                val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
                        as BluetoothManager
                val adapter = bluetoothManager.adapter
                // A null adapter, meaning no Bluetooth hardware, counts as disabled.
                adapter?.isEnabled ?: false
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Check if Wifi is enabled
         */
        fun isWifiEnabled2(context: Context): Boolean {
            return try {
                // The application context is used to get the WifiManager; any failure reads as
                // disabled.
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                        as WifiManager
                wifiManager.isWifiEnabled
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Apply all power saving settings
         */
        fun applyPowerSaving(context: Context, progressListener: ProgressListener?) {
            // Nothing is changed without write-settings permission; the listener gets error code
            // -1 and no completion call.
            if (!canWriteSettings(context)) {
                progressListener?.onError(-1, "WriteSettingsPermission has not been granted")
                return
            }

            // Taken before any change so it reflects the current radio and brightness state.
            val startTime = estimateRemainingTime(context)

            // Bluetooth
            disableBluetooth(context)

            // Wi-Fi
            disableWifi(context)

            // Display brightness
            setMinBrightness(context)

            // Screen timeout
            setScreenTimeout(context)

            // Auto-rotate
            disableAutoRotate(context)

            // Haptic feedback
            disableHapticFeedback(context)

            // Re-estimated after all steps. Example: 3,600,000 ms before and 5,400,000 ms after
            // reports 1,800,000; if the second value is smaller, 0 is reported.
            val endTime = estimateRemainingTime(context)
            val savedMillis = (endTime - startTime).coerceAtLeast(0L)

            progressListener?.onComplete(savedMillis)
        }

        /**
         * Check if we can modify system settings
         */
        fun canWriteSettings(context: Context): Boolean {
            // Before API 23 (M) the permission is granted at install time, so true is returned.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.System.canWrite(context)
            } else true
        }

        /**
         * Disable bluetooth
         */
        private fun disableBluetooth(context: Context) {
            try {
                val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
                        as BluetoothManager
                val adapter = bluetoothManager.adapter
                // Skipped when there is no adapter; failures are swallowed so the remaining steps
                // still run.
                adapter?.disable()
            } catch (e: Exception) {
                // Ignore if can't disable
            }
        }

        /**
         * Disable Wi-Fi
         */
        private fun disableWifi(context: Context) {
            // The app's target SDK is checked first: when it targets below 29, setWifiEnabled is
            // called whatever the device version.
            if (context.applicationContext.applicationInfo.targetSdkVersion < 29) { //for lower version we can use wifimanager setWifiEnabled directly
							val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
							wifiManager.setWifiEnabled(false)
						}
						else if (Build.VERSION.SDK_INT >= 29) { // open the connectivity panel instead of toggling Wi-Fi directly
                val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                // The monitor's context is the application: a new task is needed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Wi-Fi stays on until the user acts, so the estimate taken right after may still
                // count Wi-Fi power.
                context.startActivity(intent)
            } else {
                // Reached only when the app targets 29 or higher but the device runs below 29.
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                        as WifiManager
                wifiManager.setWifiEnabled(false)
            }
        }

        /**
         * Set minimum brightness
         */
        private fun setMinBrightness(context: Context) {
            // The target brightness comes from the PowerMonitor listener and is read even when
            // writing is not allowed.
            val minBrightness = PowerMonitor.getListener().getDefaultBrightness()

            if (canWriteSettings(context)) {
                // Manual mode is set before the value so that adaptive brightness does not
                // override it.
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                )
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    minBrightness
                )
            }
        }

        /**
         * Set screen timeout
         */
        private fun setScreenTimeout(context: Context) {
            val config = PowerMonitor.getListener()
            if (canWriteSettings(context)) {
                // The timeout value comes straight from the listener config and is written only
                // with permission.
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_OFF_TIMEOUT,
                    config.Screen_OffTimeout
                )
            }
        }

        /**
         * Disable auto-rotation
         */
        private fun disableAutoRotate(context: Context) {
            if (canWriteSettings(context)) {
                // A value of 0 turns accelerometer-based rotation off.
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    0
                )
            }
        }

        /**
         * Disable haptic feedback
         */
        private fun disableHapticFeedback(context: Context) {
            if (canWriteSettings(context)) {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.HAPTIC_FEEDBACK_ENABLED,
                    0
                )
            }
        }

        /**
         * Estimate the extra time gained if brightness was dimmed and enabled radios were turned off
         */
        fun estimateRemainingTimeDimmed(context: Context): Long {
            // Returns 0 when no battery reading is available.
            val batteryInfo = PowerMonitor.currentBattery() ?: return 0

            // A missing setting reads as 0, so the brightness factor becomes 0.
            val currentBrightness = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                0
            )

            val minBrightness = PowerMonitor.getListener().getDefaultBrightness()

            // Calculate current battery drain
            val currentBrightnessFactor = currentBrightness.toFloat().coerceAtMost(255f) / 255f
            val currentCpuDrain = BatteryState.cpuPower + BatteryState.chargeRate + BatteryState.radioPower
            val currentScreenDrain = BatteryState.screenBase + (BatteryState.currentTemp / 2.0) * currentBrightnessFactor
            val currentWifiDrain = BatteryState.wifiPower
            val currentBluetoothDrain = BatteryState.bluetoothPower

            val currentTotalDrainWatts = currentCpuDrain + currentScreenDrain + currentWifiDrain + currentBluetoothDrain

            // Calculate dimmed drain - New brightness
            val dimmedScreenDrain = when {
                // The screen term only shrinks when the current brightness is above the target;
                // otherwise it is unchanged.
                currentBrightness > minBrightness -> {
                    val dimmedBrightnessFactor = minBrightness.toFloat().coerceAtMost(255f) / 255f
                    BatteryState.screenBase + (BatteryState.currentTemp / 2.0) * dimmedBrightnessFactor
                }
                else -> currentScreenDrain
            }

            // Radios that are on will be switched off; radios already off keep their share on both sides
            val dimmedWifiDrain = if (isWifiEnabled2(context)) 0.0 else BatteryState.wifiPower
            // An enabled radio drops its share in the dimmed case, while a disabled one keeps it
            // on both sides, so it cancels in the difference.
            val dimmedBluetoothDrain = if (isBluetoothEnabled(context)) 0.0 else BatteryState.bluetoothPower

            val dimmedTotalDrainWatts = currentCpuDrain + dimmedScreenDrain + dimmedWifiDrain + dimmedBluetoothDrain

            // Gain is dimmed hours minus current hours. Example: currentAvg 4000 and level 50 give
            // 2000; drains of 2 and 4 give 1000 - 500 = 500, clamped at 0 if negative.
            val hoursLeftDimmed = (
                batteryInfo.currentAvg * (batteryInfo.level / 100.0) / dimmedTotalDrainWatts -
                    batteryInfo.currentAvg * (batteryInfo.level / 100.0) / currentTotalDrainWatts
                ).coerceAtLeast(0.0)
            // Converts hours to milliseconds by multiplying by 3,600,000.
            return (hoursLeftDimmed * 60 * 60 * 1000).toLong()
        }

        /**
         * Estimate remaining battery time in milliseconds
         */
        fun estimateRemainingTime(context: Context): Long {
            // Unlike the dimmed estimate, radio power is added only for radios that are on right
            // now.
            val batteryInfo = PowerMonitor.currentBattery() ?: return 0

            // Calculate current battery drain
            val currentBrightness = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                0
            )
            val currentBrightnessFactor = currentBrightness.toFloat().coerceAtMost(255f) / 255f
            val cpuPower = BatteryState.cpuPower + BatteryState.chargeRate + BatteryState.radioPower
            val screenPower = BatteryState.screenBase + (BatteryState.currentTemp / 2.0) * currentBrightnessFactor
            val wifiPower = if (isWifiEnabled2(context)) BatteryState.wifiPower else 0.0
            val bluetoothPower = if (isBluetoothEnabled(context)) BatteryState.bluetoothPower else 0.0

            val totalDrainWatts = cpuPower + screenPower + wifiPower + bluetoothPower
            // Hours are scaled charge divided by total watts; a zero total would give infinity,
            // which toLong turns into Long.MAX_VALUE.
            val hoursLeft = batteryInfo.currentAvg * (batteryInfo.level / 100.0) / totalDrainWatts

            // Uses the same hours-to-milliseconds conversion, so the two estimates in
            // applyPowerSaving can be subtracted directly.
            return (hoursLeft * 60 * 60 * 1000).toLong()
        }
    }
}
