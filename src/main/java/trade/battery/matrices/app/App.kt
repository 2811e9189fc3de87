package trade.battery.matrices.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.attribution.lifecycle.Naturalness
import app.attribution.lifecycle.PrivacyAwareLifecycle
import app.core.common.ui.AppConfigView
import app.flag.FlagStore
import app.bridge.services.PrivacyPlugin

/**
 * The application: its modules, the privacy agreement kept by FlagStore, and the attribution mode
 * the splash stores.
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

  override fun getModules(): List<PrivacyAwareLifecycle> = listOf(
    PrivacyPlugin()
  )

  override fun getAttribution(context: Context): Naturalness? = AppConfigView.Instance.get().getMode(context)

  override fun isPrivacyAgreementAgreed(): Boolean = FlagStore.PROVIDER.get().isEnabled(application)

  override fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> = arrayOf()

  companion object {
    @Volatile
    private var startElapsedTime = 0L

    /** The process start, in elapsedRealtime milliseconds. */
    fun get(): Long = startElapsedTime
  }
}
