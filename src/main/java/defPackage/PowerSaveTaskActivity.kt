/*
 * Shows a one-shot Lottie animation over a vertical pager filled with battery usage entries from
 * the last 24 hours, then hands control to a task navigator and closes itself. The stats load on
 * the IO dispatcher and fill the adapter. When the animation ends, the pager scrolls to its last
 * page. Each time scrolling goes idle, startTask runs the navigator. pageIndex follows
 * onPageSelected, and the package and task name come from the launch intent, which
 * readIntentExtras reads at the end of initViews, before the posted animation can finish. Back and
 * close both post a DialogParams event and finish.
 */
package defPackage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseActivity
import app.ui.dialog.config.DialogParams
import app.battery.monitor.config.startup.AppConfig
import app.bridge.services.FeatureFlags
import app.bridge.services.Navigator
import app.battery.monitor.ui.cache.AccountRepository
import app.ui.binding7.LottieStateBinding
import app.ui.list2.BindingViewHolder
import app.battery.monitor.ui.pager.AppConfig2
import app.battery.monitor.ui.pager.BaseTaskChecker
import app.ui.adapter.discrete.AdapterWrapper
import app.ui.adapter.discrete.ItemAdapter
import app.battery.monitor.ui.pager.transform.ZoomTransformer
import app.crash.util.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.prefs2.RemotePrefs
import tools.stats.BatteryStatsProvider
import tools.stats.BatteryUsageStats
import shared.window.bars.ext.EdgeToEdge
import androidx.viewbinding.ViewBinding

class PowerSaveTaskActivity : BaseActivity<LottieStateBinding>(), PagerView.Listener<BindingViewHolder<ViewBinding>> {

    /**
     * Main-thread scope that owns the stats load; it is cancelled in onDestroy.
     */
    private val scope = MainScope()

    private var taskName: String = StringDecoder.decode("")
    private var appPackage: String = StringDecoder.decode("")

    private lateinit var adapter: ItemAdapter
    private val navigator = BaseTaskChecker()
    /**
     * Last page reported by onPageSelected; the animation-end check compares it with the last
     * adapter position.
     */
    private var pageIndex = 0

    override fun inflateBinding(inflater: LayoutInflater): LottieStateBinding {
        return LottieStateBinding.inflate(layoutInflater, null, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(binding: LottieStateBinding, savedInstanceState: Bundle?) {
        EdgeToEdge.enable(this)
        EdgeToEdge.applyInsets(this)

        adapter = ItemAdapter(this)
        intent.getIntExtra(AccountRepository.getTagA(), 0)

        binding.recyclerView.setOrientation(AppConfig2.VERTICAL)
        binding.recyclerView.attach(this)
        binding.recyclerView.adapter = AdapterWrapper.wrap(adapter)
        binding.recyclerView.setItemTransitionTimeMillis(200)

        val zoomTransformer = ZoomTransformer.Builder()
        zoomTransformer.scale(1f)
        binding.recyclerView.setItemTransformer(zoomTransformer.build())

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startTask(binding.recyclerView)
                }
            }
        })

        // Swallow drag gestures so the pages cannot be swiped by hand.
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Only ACTION_MOVE is consumed, so taps still reach the items while manual swipes
                // are blocked.
                return event != null && event.action == MotionEvent.ACTION_MOVE
            }
        })

        // Posting defers the animation setup until the view has been attached and laid out.
        binding.lottieView.post {
            initAnimation(binding)
        }

        loadAppInfo { appList ->
            if (appList != null) {
                adapter.setItems(appList)
            }
        }

        binding.closeButton.setOnClickListener { closeScreen() }

        RemotePrefs.putBoolean(
            this,
            AccountRepository.getTagC(),
            AccountRepository.getTagD(),
            true
        )
        // The package and task name must be read before the animation ends, because startTask
        // passes both to the navigator.
        readIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope keeps the stats coroutine from resuming and touching the adapter
        // after the screen is gone.
        scope.cancel()
    }

    override fun onPageSelected(holder: BindingViewHolder<ViewBinding>?, position: Int) {
        pageIndex = position
    }

    override fun onBackPressed() {
        closeScreen()
    }

    private fun closeScreen() {
        // Posts DialogParams(false, 1) on the default EventBus before finishing, so subscribers
        // see the close on both the back and close-button paths.
        EventBus.getDefault().post(DialogParams(false, 1))
        finish()
    }

    private fun loadAppInfo(callback: (List<BatteryUsageStats>?) -> Unit) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                val now = System.currentTimeMillis()
                // The window is the 24 hours before now: 24 * 3600 * 1000L = 86,400,000 ms. The
                // trailing L makes the product a Long.
                BatteryStatsProvider.INSTANCE.getStats(now - 24 * 3600 * 1000L, now)
            }
            callback(result)
        }
    }

    private fun initAnimation(binding: LottieStateBinding) {
        binding.lottieView.setImageAssetsFolder(StringDecoder.decode(""))
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        // The animation plays once, so the end listener fires a single time.
        binding.lottieView.loop(false)
        binding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Move on to the last page first; start the task once it is shown.
                val lastPos = adapter.getItems().size - 1
                // Example: with 3 items and pageIndex 0, lastPos is 2, so the pager scrolls and
                // the idle listener starts the task. With an empty list, lastPos is -1 and the
                // task starts at once.
                if (pageIndex < lastPos) {
                    binding.recyclerView.smoothScrollToPosition(lastPos)
                } else {
                    startTask(binding.recyclerView)
                }
            }
        })
        binding.lottieView.playAnimation()
    }

    private fun readIntentExtras() {
        intent.getStringExtra(StringDecoder.decode(""))?.let { appPackage = it }
        intent.getStringExtra(StringDecoder.decode(""))?.let { taskName = it }

        val appConfig = AppConfig()
        appConfig.setKey(StringDecoder.decode(""))
        appConfig.setValue(StringDecoder.decode(""))
        // appPackage was just filled from the intent; without the extra it keeps its default
        // value.
        appConfig.setPackage(appPackage)
        appConfig.build().run()
    }

    private fun startTask(view: View) {
        // The navigation and finish run in the lambda that animateFrom is given, with the pager
        // view as the source.
        navigator.animateFrom(this, view) {
            Navigator.INSTANCE.navigator
                .navigate(
                    this,
                    appPackage,
                    taskName,
                    adapter.getItems().size,
                    FeatureFlags.LOOKUP.get().isEnabled(),
                    false
                )
            finish()
        }
    }

    companion object {
        /**
         * transitionId travels under the same tag key that initViews reads with getIntExtra.
         */
        fun start(context: Context, appPackage: String, taskName: String, transitionId: Int) {
            val intent = Intent(context, PowerSaveTaskActivity::class.java)
            intent.putExtra(AccountRepository.getTagA(), transitionId)
            intent.putExtra(StringDecoder.decode(""), taskName)
            intent.putExtra(StringDecoder.decode(""), appPackage)
            context.startActivity(intent)
        }
    }

}
