package app.startup.module.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Holds the privacy gate of the app: until the user agrees, only the activities the callback
 * allows may start; agreeing (setup) tells the modules and lifts the gate.
 */
class ModuleManager {

  interface Callback {
    fun onAgreed()
    fun isAgreed(): Boolean
    fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>>
    fun attachBaseContext(context: Context)
  }

  companion object {
    @Volatile
    private var callback: Callback? = null

    @Volatile
    private var activated = false

    /** A new application start: its callback, and the gate closed until it says otherwise. */
    fun register(callback: Callback) {
      this.callback = callback
      activated = false
    }

    /** Finishes any activity that starts before agreement and is not on the allowed list. */
    fun install(application: Application) {
      application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
          val callback = callback ?: return
          if (activated || callback.isAgreed()) return
          if (callback.activitiesAllowedStartBeforePrivacyAgreementAgreed().none { it.isInstance(activity) }) {
            activity.finish()
          }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
      })
    }

    /** Lifts the gate: the user has agreed. */
    fun activate(application: Application) {
      activated = true
    }

    /** The user agreed just now: the modules hear of it once, then the gate is lifted. */
    fun setup(context: Context) {
      if (activated) return
      callback?.onAgreed()
      activate(context.applicationContext as Application)
    }
  }
}
