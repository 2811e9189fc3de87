/*
 * Cancels a Runnable posted on the shared main handler once its LifecycleOwner reaches the chosen
 * event (pause, stop or destroy), and then unregisters itself. All three lateinit fields must be
 * set before the observer is registered, or a callback throws.
 */
package trade.battery.matrices.base.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.helpers.MainHandlerHolder

/**
 * handler的延时操作联动界面生命周期
 */
class SafeRunObserver : LifecycleObserver {
    lateinit var owner: LifecycleOwner
    lateinit var event: Lifecycle.Event
    lateinit var runnable: Runnable

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (event == Lifecycle.Event.ON_DESTROY) remove()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (event == Lifecycle.Event.ON_PAUSE) remove()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (event == Lifecycle.Event.ON_STOP) remove()
    }

    /**
     * Can also be called directly to cancel early; removing a runnable that is not queued does
     * nothing.
     */
    fun remove() {
        MainHandlerHolder.handler.removeCallbacks(runnable)
        owner.lifecycle.removeObserver(this)
    }
}
