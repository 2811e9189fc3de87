package trade.battery.matrices.paidguide.data

import app.bridge.services.InfoProvider
import app.core.AppEnv
import app.crash.util.StringDecoder
import org.json.JSONObject

/**
 * The device and app fields every VIP backend request carries.
 */
object DeviceInfo {
    @JvmStatic
    fun fillDeviceInfo(json: JSONObject) {
        val context = AppEnv.getContext2()
        val info = InfoProvider.INSTANCE.getInfo()
        json.put(StringDecoder.decode(""), context.packageName)
        json.put(StringDecoder.decode(""), info.getVersionCode(context))
        json.put(StringDecoder.decode(""), info.getChannel(context))
        json.put(StringDecoder.decode(""), info.getAndroidId(context))
        json.put(StringDecoder.decode(""), info.getModel(context))
        json.put(StringDecoder.decode(""), info.getOsVersion(context))
    }

    @JvmStatic
    fun buildAppInfo(): JSONObject = JSONObject().also { fillDeviceInfo(it) }
}
