/*
 * Boots the app's startup modules from a Tinker ApplicationLike and relays each lifecycle event to
 * a list of PrivacyAwareLifecycle components. The list is built once, on first use, and each event
 * is forwarded to every entry in list order. Startup registers services and a ModuleManager
 * callback when the base context is attached. onCreate then installs the modules and branches on
 * the privacy agreement. Attribution reaches the components either at once, when getAttribution
 * returns a value, or later through an AttributionNotifier listener.
 */
package trade.battery.matrices.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.attribution.lifecycle.ApplicationLifecycle
import app.attribution.lifecycle.AttributionNotifier
import app.attribution.lifecycle.LifecycleModules
import app.attribution.lifecycle.Naturalness
import app.attribution.lifecycle.PrivacyAwareLifecycle
import app.attribution.lifecycle.ServiceRegistry
import app.attribution.lifecycle.SingleShot
import app.crash.util.StringDecoder
import com.tencent.tinker.entry.ApplicationLike
import app.startup.module.manager.ModuleManager
import core.process.info.util.isMainProcess
import core.process.info.util.processName

abstract class TinkerBaseApplication(
  application: Application, tinkerFlags: Int,
  tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long,
  applicationStartMillisTime: Long, tinkerResultIntent: Intent
) : ApplicationLike(
  application, tinkerFlags, tinkerLoadVerifyFlag,
  applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent
),
  ApplicationLifecycle, LifecycleModules {

  /**
   * Built by collect() on first access, which normally happens in onBaseContextAttached; the
   * synchronized lazy keeps concurrent first reads from building two lists.
   */
  private val mComponentApplications by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { collect() }

  /**
   * Returns a function rather than running it, so the caller picks the registry; each component's
   * registrant runs on the same registry in list order.
   */
  override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { registry ->
    for (componentApplication in mComponentApplications) {
      componentApplication.provideServiceRegistrant().invoke(registry)
    }
  }

  override fun onBaseContextAttached(base: Context) {
    // Services are registered before the ModuleManager callback is set and before components see
    // onBaseContextAttached.
    provideServiceRegistrant()(ServiceRegistry.INSTANCE)
    // The callback links ModuleManager to this class: a later agreement is relayed to every
    // component, and the agreement check and the activity allow-list come from this class.
    ModuleManager.register(object : ModuleManager.Callback {
      override fun onAgreed() {
        onPrivacyAgreementAgreed(application, isMainProcess())
      }

      override fun isAgreed(): Boolean {
        return isPrivacyAgreementAgreed()
      }

      override fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> {
        return this@TinkerBaseApplication.activitiesAllowedStartBeforePrivacyAgreementAgreed()
      }

      override fun attachBaseContext(context: Context) {}
    })
    // the main process runs under the package name
    onBaseContextAttached(
      application,
      base.packageName == processName(),
      isPrivacyAgreementAgreed()
    )
  }

  /**
   * Called once, through the lazy list, so an override decides the component set for the whole
   * process.
   */
  open fun collect(): List<PrivacyAwareLifecycle> {
    return LifecycleModules.Factory.collect(this)
  }

  /**
   * Passed to ModuleManager through the callback; the default allows no activity.
   */
  open fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> {
    return emptyArray()
  }

  override fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isPrivacyAgreementAgreed: Boolean) {
    for (componentApplication in mComponentApplications) {
      componentApplication.onBaseContextAttached(application, isMainProcess, isPrivacyAgreementAgreed)
    }
  }

  /**
   * A null result sends onCreate down the listener path instead of delivering attribution at once.
   */
  abstract fun getAttribution(context: Context): Naturalness?
  abstract fun isPrivacyAgreementAgreed(): Boolean

  /**
   * Components get onCreate before ModuleManager.install, and activation happens only when the
   * agreement is already given.
   */
  override fun onCreate() {
    val application = application
    onCreate(application, isMainProcess(), isPrivacyAgreementAgreed())
    ModuleManager.install(application)
    if (isPrivacyAgreementAgreed()) {
      ModuleManager.activate(application)
      val naturalness: Naturalness? = getAttribution(application)
      if (naturalness == null) {
        observeUserAttribution()
      } else {
        // Goes through SingleShot.runOnce, the same gate the listener path uses.
        SingleShot.INSTANCE.runOnce(naturalness) { onAttributionComplete(application, it, isMainProcess()) }
      }
    } else {
      // The listener is also registered when the agreement is missing, so an attribution that
      // arrives later still reaches the components.
      observeUserAttribution()
      onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        application,
        isMainProcess()
      )
    }
  }

  private fun observeUserAttribution() {
    AttributionNotifier.INSTANCE.addListener(object : AttributionNotifier.AttributionListener() {
      override fun onAttributionChanged(notifier: AttributionNotifier, naturalness: Naturalness) {
        // The listener removes itself on the first change, so it handles only one attribution.
        notifier.deleteObserver(this)
        SingleShot.INSTANCE.runOnce(naturalness) {
          onAttributionComplete(application, it, isMainProcess())
        }
      }
    })
  }

  override fun onCreate(application: Application, isMainProcess: Boolean, isPrivacyAgreementAgreed: Boolean) {
    for (componentApplication in mComponentApplications) {
      componentApplication.onCreate(application, isMainProcess, isPrivacyAgreementAgreed)
    }
  }

  override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
    for (componentApplication in mComponentApplications) {
      componentApplication.onPrivacyAgreementAgreed(application, isMainProcess)
    }
  }

  override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) {
    for (componentApplication in mComponentApplications) {
      componentApplication.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isMainProcess)
    }
  }

  override fun onAttributionComplete(application: Application, naturalness: Naturalness, isMainProcess: Boolean) {
    for (componentApplication in mComponentApplications) {
      componentApplication.onAttributionComplete(application, naturalness, isMainProcess)
    }
  }

  companion object {
    @JvmField
    val TAG: String = StringDecoder.decode("")
  }
}
