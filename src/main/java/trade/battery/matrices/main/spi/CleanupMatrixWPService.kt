/*
 * Declares the service other modules call to get the app version and FORNAX status and to open the
 * agreement, privacy, about and info-manifest screens. Its single implementation is found through
 * java.util.ServiceLoader. Callers use getOrThrow, which loads the implementation on first use and
 * caches it for later calls.
 */
package trade.battery.matrices.main.spi

import android.content.Context
import com.google.common.collect.Iterables
import java.util.ServiceLoader
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.IllegalStateException
import app.crash.util.StringDecoder

/**
 * 对外部项目提供服务
 */
interface CleanupMatrixWPService {
    companion object {
        private val LOCK = ReentrantLock()

        /**
         * Volatile so that the unlocked null check sees an instance published by another thread.
         */
        @Volatile
        private var instance: CleanupMatrixWPService? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance is loaded, and
         * the inner check stops two threads from both loading it.
         */
        fun getOrThrow(): CleanupMatrixWPService {
            if (instance == null) {
                LOCK.withLock {
                    if (instance == null) {
                        val loader = ServiceLoader.load(CleanupMatrixWPService::class.java)
                        // Counting iterates the loader and instantiates the providers; first()
                        // below iterates again over the loader's cache.
                        val size = Iterables.size(loader)
                        if (size == 0) {
                            throw IllegalStateException(StringDecoder.decode("OTIkPUU0Fi1NIhgXCA0QAy8AAAYMCi4PPgQGBAAAAC5CLRsbDgFZMwQKEVIQDBBTCgACEQtVDX8dExsEAAcAF0IAGlQMHwkzCAwRHB0CERoND1QSCgBZ") + CleanupMatrixWPService::class.java + ".")
                        }
                        // Exactly one provider must be registered. Zero or several throw and leave
                        // instance null, so a later call tries again.
                        if (size != 1) {
                            throw IllegalStateException(StringDecoder.decode("OTIkPUU0Fi1NIhgXCA0QAy8AAAYMCi4PPgQGBAAAAC5CLRsbDgFZMwQKEVIQDBBTEhMbAgwWHH8AFBgGABMJFkIIGQQJFxQ6AxUVBgAMCwBK") + size + StringDecoder.decode("S0ESGxdS") + CleanupMatrixWPService::class.java + ".")
                        }
                        instance = loader.first()
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * 获取版本号
     * @param context
     * @return 版本号(versionName + "." + versionCode)
     */
    fun getAppVersion(context: Context): String

    /**
     * 是否为FORNAX用户
     * @param context
     * @return boolean true:是 false:否
     */
    fun fornax(context: Context): Boolean

    /**
     * 进入用户协议界面
     * @param context
     */
    fun startUserAgreementActivity(context: Context)

    /**
     * 进入隐私政策界面
     * @param context
     */
    fun startPrivacyPolicyActivity(context: Context)

    /**
     * 进入关于我们界面
     * @param context
     */
    fun startAboutUsActivity(context: Context)

    /**
     * 进入第三方信息清单收集界面
     * @param context
     */
    fun startThirdPartyInfoManifestActivity(context: Context)


    /**
     * 进入个人信息收集界面
     * @param context
     */
    fun startPersonalInfoManifestActivity(context: Context)

}
