package trade.battery.matrices.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.attribution.lifecycle.Naturalness
import app.attribution.lifecycle.PrivacyAwareLifecycle
import app.attribution.lifecycle.ServiceRegistry
import app.battery.notify.AppPrivacyHandler
import app.bridge.services.InfoProvider
import app.bridge.services.PrivacyPlugin
import app.bridge.services.Router
import app.bridge.services.StringProvider
import app.cache4.RemoteConfigRouter
import app.cache9.ExperimentCenter
import app.cache9.ForegroundTracker
import app.core.AppEnv
import app.core.common.ui.AppConfigView
import app.core.shared.ui.AccountRepository
import app.device.info.DefaultInfoProvider
import app.flag.FlagStore
import app.flag.ResourceLabels
import app.resources2.PrivacyCallbacks
import app.resources.BaseTaskChecker
import app.startup3.AppLifecycleHandler
import app.stats.StatsInitializer
import app.ui.main.services.AppLabels
import app.ui.main.services.AppUtils
import app.ui.main.list.SdkInitializer
import app.ui.page.LifecycleListener
import core.process.info.util.isMainProcess
import defPackage.ProgressActivity
import defPackage.WebActivity
import kotlin.concurrent.withLock
import app.ui2.AppStartupHook

/**
 * The application: its modules, the services it provides itself, the privacy agreement kept by
 * FlagStore, and the attribution mode the splash stores.
 */
class App(
  application: Application, tinkerFlags: Int,
  tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long,
  applicationStartMillisTime: Long, tinkerResultIntent: Intent
) : TinkerBaseApplication(
  application, tinkerFlags, tinkerLoadVerifyFlag,
  applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent
) {

  init {
    startElapsedTime = applicationStartElapsedTime
  }

  override fun onBaseContextAttached(base: Context) {
    AppEnv.init(application)
    super.onBaseContextAttached(base)
  }

  override fun onCreate() {
    super.onCreate()
    ForegroundTracker.register(application)
    app.crash.AnrInitializer.init(application, app.crash.CrashHandler.install(application))
    if (isMainProcess()) {
      ExperimentCenter.init()
    }
  }

  override fun getModules(): List<PrivacyAwareLifecycle> = listOf(
    PrivacyPlugin(),
    SdkInitializer(),
    AccountRepository(),
    AppPrivacyHandler(),
    LifecycleListener(),
    BaseTaskChecker(),
    AppLifecycleHandler(),
    PrivacyCallbacks(),
    AppStartupHook(),
    StatsInitializer()
  )

  override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
    val modules = super.provideServiceRegistrant()
    return { registry ->
      modules(registry)
      registry.lock.withLock {
        registry.services[Router::class.java] = RemoteConfigRouter.INSTANCE
        registry.services[StringProvider::class.java] = ResourceLabels.INSTANCE
        registry.services[InfoProvider::class.java] = DefaultInfoProvider.INSTANCE
        registry.services[AppUtils::class.java] = AppLabels.INSTANCE
      }
    }
  }

  override fun getAttribution(context: Context): Naturalness? = AppConfigView.Instance.get().getMode(context)

  override fun isPrivacyAgreementAgreed(): Boolean = FlagStore.PROVIDER.get().isEnabled(application)

  override fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> =
    arrayOf(ProgressActivity::class.java, WebActivity::class.java)

  companion object {
    @Volatile
    private var startElapsedTime = 0L

    /** The process start, in elapsedRealtime milliseconds. */
    fun get(): Long = startElapsedTime
  }
}
