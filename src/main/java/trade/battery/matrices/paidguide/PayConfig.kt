package trade.battery.matrices.paidguide

import app.core.AppEnv
import app.crash.util.StringDecoder

/**
 * The app-to-app pay SDK's settings: the app id and key the app is registered with (hidden),
 * and the app's own channel.
 */
object PayConfig {

    @JvmStatic
    fun getAppId(): String = StringDecoder.decode("")

    @JvmStatic
    fun getAppKey(): String = StringDecoder.decode("")

    @JvmStatic
    fun getChannel(): String? = AppEnv.getChannel()
}
