/*
 * Gathers a fixed set of app and device parameters into a string map keyed by report names such as
 * "clientId" and "screenWidth". The first call to buildParams on an instance, while appPackage is
 * empty, stores the package name and default display metrics in instance fields, and later calls
 * reuse them. The client id is kept in the companion, loaded from preferences or generated and
 * saved there. The version code is read from AppSignatureHelper's cache, which is filled on
 * demand. A companion holder lazily creates one shared instance under a class lock.
 */
package app.device2

import app.util2.AppSignatureHelper
import app.util2.HexUtils
import app.util2.Md5Utils
import app.SettingsStore.PrefHelper
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import app.clean.ScanController
import app.core.AppEnv
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class DeviceParams : Runnable {
    var appPackage = ""
    var screenWidth = 0
    var screenHeight = 0
    var densityDpi = 0

    override fun run() {}

    fun buildParams(context: Context): Map<String, String> {
        // Only these keys are reported; the other ParamKey values are not collected here.
        val keys = arrayOf(
            ParamKey.client_id,
            ParamKey.product_id,
            ParamKey.channel_id,
            ParamKey.version_code,
            ParamKey.version_name,
            ParamKey.locale,
            ParamKey.pkg,
            ParamKey.width,
            ParamKey.height,
            ParamKey.densityDpi,
            ParamKey.locale_time,
            ParamKey.locale_zone
        )
        val params = HashMap<String, String>()
        val applicationContext = context.applicationContext
        // appPackage works as the "already initialised" flag, so once it is set, later size or
        // density changes of the display are not picked up by this instance.
        if (TextUtils.isEmpty(appPackage)) {
            var signature: String? = null
            val packageManager = context.packageManager
            val packageName = context.packageName
            appPackage = packageName
            // Any failure reading package info is swallowed, so the screen metrics below are still
            // collected.
            try {
                @Suppress("DEPRECATION") val packageInfo =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.isNotEmpty()) {
                    val bytes = packageInfo.signatures[0].toByteArray()
                    if (bytes != null && bytes.isNotEmpty()) {
                        // The value is the MD5 digest of the first signing certificate's bytes,
                        // written as hex.
                        signature = HexUtils.toHex(Md5Utils.digest("MD5", bytes))
                    }
                }
            } catch (ignore: Exception) {
            }
            // If the window service is unavailable, a NullPointerException is thrown and no map is
            // returned.
            val defaultDisplay = (context.getSystemService (Context.WINDOW_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
                    ) as WindowManager
            val display: Display = defaultDisplay.defaultDisplay
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            screenWidth = dm.widthPixels
            screenHeight = dm.heightPixels
            densityDpi = dm.densityDpi
        }
        val i = keys.iterator()
        while (i.hasNext()) {
            var key = ""
            var value = ""
            when (i.next()) {
                ParamKey.client_id -> {
                    // Order matters: the saved value is tried first, and a random UUID is only
                    // generated and saved when none exists, which keeps the id the same across
                    // runs until preferences are cleared.
                    if (TextUtils.isEmpty(clientUuid)) {
                        clientUuid =
                            PrefHelper.getString("sysCacheMap_uuid", "")
                    }
                    if (TextUtils.isEmpty(clientUuid)) {
                        clientUuid = UUID.randomUUID().toString()
                        PrefHelper.putString(
                            "sysCacheMap_uuid", clientUuid
                        )
                    }
                    key = "clientId"
                    value = clientUuid
                }
                ParamKey.product_id -> {
                    key = "pid"
                    value = ScanController.pid.toString()
                }
                ParamKey.channel_id -> {
                    key = "channelId"
                    value = AppEnv.getChannel()
                }
                ParamKey.version_code -> {
                    key = "versionCode"
                    value = versionCodeStr(applicationContext)
                }
                ParamKey.version_name -> {
                    key = "versionName"
                    value = AppEnv.getVersionName() ?: ""
                }
                ParamKey.locale -> {
                    var locale = ""
                    val defaultLocale = Locale.getDefault()
                    if (defaultLocale != null) {
                        // For example, language "en" and country "US" give "en_us", and an empty
                        // country gives "en_".
                        locale = (defaultLocale.language + "_" + defaultLocale.country).lowercase()
                    }
                    key = "local"
                    value = locale
                }
                ParamKey.pkg -> {
                    key = "packageName"
                    value = appPackage
                }
                ParamKey.width -> {
                    key = "screenWidth"
                    value = screenWidth.toString()
                }
                ParamKey.height -> {
                    key = "screenHeight"
                    value = screenHeight.toString()
                }
                ParamKey.densityDpi -> {
                    key = "screenDpi"
                    value = densityDpi.toString()
                }
                ParamKey.locale_time -> {
                    key = "localeTime"
                    // Locale.US keeps the 14-digit timestamp in ASCII digits whatever the device
                    // locale is.
                    value = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Calendar.getInstance().time)
                }
                ParamKey.locale_zone -> {
                    key = "localeZone"
                    // rawOffset is the standard offset in milliseconds without daylight saving.
                    // For example, 19800000 ms gives "330", and zones west of UTC give negative
                    // values such as "-300".
                    value =
                        TimeUnit.MINUTES.convert(
                            Calendar.getInstance().timeZone.rawOffset.toLong(),
                            TimeUnit.MILLISECONDS
                        ).toString()
                }
                else -> {
                    // This is not reached for the keys listed above. A key without a case would be
                    // stored as "default" with an empty value.
                    key = "default"
                }
            }
            // Each key writes one entry. params is a HashMap, so the order of the keys array is
            // not kept.
            params[key] = value
        }
        return params
    }

    /** The device parameters the cloud rule queries send; callers know buildParams by this name. */
    fun getParams(context: Context): Map<String, String> = buildParams(context)

    /**
     * Only some of these constants have cases in buildParams. The rest fall to its else branch.
     */
    enum class ParamKey {
        client_id,
        android_id,
        product_id,
        channel_id,
        version_code,
        version_name,
        mode,
        manufacturer,
        sdk,
        os,
        network,
        country_code,
        locale,
        sigHash,
        pkg,
        width,
        height,
        densityDpi,
        installSource,
        network_int,
        locale_time,
        locale_zone
    }

    fun versionCodeStr(context: Context): String {
        var cachedVersionCode = AppSignatureHelper.cachedVersionCode
        // A cached value of zero or less is treated as unset and triggers a fetch. If the fetch
        // leaves it unset, the result is that value, for example "0".
        if (cachedVersionCode <= 0) {
            AppSignatureHelper.fetchVersionCode(context, null)
            cachedVersionCode = AppSignatureHelper.cachedVersionCode
        }
        return "$cachedVersionCode"
    }

    companion object {
        @JvmField
        val HOLDER = InstanceHolder()
        /**
         * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
         * constructed.
         */
        @JvmField
        @Volatile
        var instance: DeviceParams? = null
        /**
         * Shared by all instances and kept in memory, so preferences are read at most until a
         * non-empty id is held.
         */
        var clientUuid = ""

        /** The one instance, built on first use (the same as HOLDER.get()). */
        fun getInstance(): DeviceParams = HOLDER.getInstance()

        class InstanceHolder {
            fun getInstance(): DeviceParams {
                // Double-checked: the unlocked test skips locking once the instance exists, and
                // the test inside the lock stops two threads from each creating one.
                if (instance == null) {
                    synchronized(DeviceParams::class.java) {
                        if (instance == null) {
                            instance = DeviceParams()
                        }
                    }
                }
                return instance!!
            }

            fun get(): DeviceParams = getInstance()
        }
    }
}
