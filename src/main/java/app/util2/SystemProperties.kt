/*
 * Reads Android system properties through the hidden android.os.SystemProperties class, whose get
 * method is resolved by reflection once when the object initializes.
 */
package app.util2

import java.lang.reflect.Method

object SystemProperties {
    @JvmStatic
    operator fun get(key: String?, defVal: String): String {
        try {
            if (getMethod != null) {
                return getMethod!!.invoke(null, key, null) as String
            }
        } catch (ignore: Throwable) {
        }
        return defVal
    }

    private var getMethod: Method? = null

    /**
     * Any lookup failure leaves getMethod null, which makes every get call return its default.
     */
    init {
        try {
            val cls: Class<*>? = Class.forName("android.os.SystemProperties")
            getMethod =
                if (null == cls) null else cls.getDeclaredMethod("get", String::class.java, String::class.java)
            if (null != getMethod) {
                getMethod!!.setAccessible(true)
            }
        } catch (ignore: Throwable) {
        }
    }
}
