/*
 * Builds an ongoing battery notification with a custom layout that shows either a charging view or
 * a power-saving view, and keeps it updated. show() sets up the channel and the shared builder.
 * buildViews() then fills the layout from PowerMonitor and registers a listener that redraws it.
 * The listener writes mode and lastBattery, and updateViews reads them to choose texts, events and
 * the button target. Every repost reuses the builder and notification id 0, so show() must
 * configure the builder first.
 */
package app.battery.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.bridge.services.FeatureFlags
import app.bridge.services.Navigator
import app.params.ShareParams
import app.ui.helpers.TimeFormatter
import app.power.LeveledDir as BatteryInfo
import app.power.BatteryStatus
import app.power.PowerMonitor
import com.quavetia.qksjercts.R

class BatteryNotificationHelper(private val context: Context) {
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Channel id "normal" must match the channel created in show(). This builder is shared by
     * show() and every later refresh in updateViews.
     */
    private val builder = NotificationCompat.Builder(context, "normal")
    /**
     * Sent as the source of show events. It has the same value as the from_source extra that
     * clickOpened checks.
     */
    private var sourceTag = "NotificTools"

    /**
     * Latest reading, used for display and for the listener's level-change check. It stays null
     * until buildViews runs.
     */
    private var lastBattery: BatteryInfo? = null

    enum class Mode {
        CHARGING,
        SAVE_POWER
    }

    private var mode : Mode = Mode.SAVE_POWER

    fun getLaunchPendingIntent(): PendingIntent {
        // FLAG_IMMUTABLE exists from API 23. FLAG_UPDATE_CURRENT lets the reused request code 0
        // carry fresh extras.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return PendingIntent.getActivity(context, 0, launchIntent, flags)
    }

    fun getClickPendingIntent(): PendingIntent {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The click event is sent when the opened screen starts (clickOpened), not here.
        val f = when (mode) {
            Mode.CHARGING -> "Batterycharg"
            Mode.SAVE_POWER -> "Savepower"
        }
        val usable = when (mode) {
            Mode.CHARGING -> FeatureFlags.LOOKUP.get().isChargingUsable()
            Mode.SAVE_POWER -> FeatureFlags.LOOKUP.get().isSavePowerUsable()
        }

        // Only the usable route adds killAppCount and inColdTime. Otherwise createIntent opens the
        // screen with just source and flag.
        if (usable) {
            val intent = Navigator.INSTANCE.getNavigator().buildIntent(context)
            intent.action = Intent.ACTION_MAIN
            intent.putExtra("from_source", "NotificTools")
            intent.putExtra("flag", f)
            intent.putExtra("killAppCount", 0)
            intent.putExtra("inColdTime", true)

            return PendingIntent.getActivity(context, 0, intent, flags)
        }

        val intent = Navigator.INSTANCE.getNavigator().createIntent(context)
        intent.action = Intent.ACTION_MAIN
        intent.putExtra("from_source", "NotificTools")
        intent.putExtra("flag", f)
        return PendingIntent.getActivity(context, 0, intent, flags)
    }

    fun modeOf(battery: BatteryInfo?): Mode {
        // A null reading or any non-charging status counts as SAVE_POWER.
        return if (battery?.status == BatteryStatus.BATTERY_STATUS_CHARGING) Mode.CHARGING else Mode.SAVE_POWER
    }

    fun buildViews(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notification_batt)
        lastBattery = PowerMonitor.currentBattery()
        mode = modeOf(lastBattery)
        updateViews(views, false)
        // Each call registers another listener, and every listener keeps writing into this same
        // views object.
        PowerMonitor.addListener {
            val newMode = modeOf(it)
            // Example: charging at 50% then 50% again is skipped, and 50% to 51% refreshes.
            // Charging to discharging refreshes even at an equal level.
            if (mode == newMode) {
                // Same mode and unchanged level: nothing to refresh
                if (lastBattery?.level == it.level) return@addListener
                lastBattery = it
            } else {
                lastBattery = it
                mode = newMode
            }
            updateViews(views, true)
        }
        return views
    }


    fun updateViews(views: RemoteViews?, update: Boolean) {
        val time: String
        val temp: String
        val level: String
        val title: String
        val btn: String
        // Every call, including each listener refresh, sends a FunctionEntranceShow event with the
        // current mode's flag.
        if (mode == Mode.CHARGING) {

            val shareParams = ShareParams()
            shareParams.setEvent("FunctionEntranceShow")
            shareParams.setFlag("Batterycharg")
            shareParams.setSource(sourceTag)
            shareParams.build().run()

            // Missing fields render as empty text. The charging view shows chargeNow as the time,
            // while SAVE_POWER shows chargeFullDesign.
            time = lastBattery?.chargeNow?.let { TimeFormatter.formatShort(it) } ?: ""
            // techCode is shown divided by ten before the °C suffix.
            temp = lastBattery?.techCode?.let { "${it / 10}°C" } ?: ""
            level = lastBattery?.level?.let { "${it}%" } ?: ""
            title = "预计充满时长"
            btn = "充电优化"
        } else {
            val shareParams = ShareParams()
            shareParams.setEvent("FunctionEntranceShow")
            shareParams.setFlag("Savepower")
            shareParams.setSource(sourceTag)
            shareParams.build().run()
            time = lastBattery?.chargeFullDesign?.let { TimeFormatter.formatShort(it) } ?: ""
            temp = lastBattery?.techCode?.let { "${it / 10}°C" } ?: ""
            level = lastBattery?.level?.let { "${it}%" } ?: ""
            title = "预计可用时长"
            btn = "一键省电"
        }
        views?.setTextViewText(R.id.title, title)
        views?.setTextViewText(R.id.time, time)
        views?.setTextViewText(R.id.temp, temp)
        views?.setTextViewText(R.id.level, level)
        views?.setTextViewText(R.id.button, btn)
        views?.setOnClickPendingIntent(R.id.button, getClickPendingIntent())
        // With update false, only the views are filled and show() posts them. With true, the
        // builder takes the views and id 0 is reposted, replacing the current notification.
        if(update) {
            builder.setCustomContentView(views)
            builder.setCustomBigContentView(views)
            notificationManager.notify(0, builder.build())
        }
    }

    fun show() {
        // Until the flag reports ready, nothing is posted and no listener is added.
        if (!FeatureFlags.LOOKUP.get().isReady()) return
        // Channels are required from API 26, and this id matches the builder's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("normal", context.getString(R.string.notify_title), NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        builder.setSmallIcon(R.drawable.ic_small)
        builder.setContentTitle(context.getString(R.string.notify_title))
        val views = buildViews()
        builder.setCustomContentView(views)
        builder.setCustomBigContentView(views)
        // 2 is NotificationCompat.PRIORITY_MAX, which applies on versions without channels.
        builder.setPriority(2)
        builder.setContentIntent(getLaunchPendingIntent())
        builder.setColor(Color.WHITE)
        builder.setOnlyAlertOnce(false)
        // Ongoing, so the user can't swipe it away. setOnlyAlertOnce(false) means alerts are not
        // limited to the first post.
        builder.setOngoing(true)
        notificationManager.notify(0, builder.build())
    }

    companion object {
        /** A screen opened from the notification's button: the click event with its flag. */
        @JvmStatic
        fun clickOpened(intent: Intent?) {
            // A null intent or any other source is ignored. The flag comes from the extra set in
            // getClickPendingIntent.
            if (intent?.getStringExtra("from_source") != "NotificTools") return
            val shareParams = ShareParams()
            shareParams.setEvent("FunctionEntranceClick")
            shareParams.setFlag(intent.getStringExtra("flag"))
            shareParams.setSource("NotificTools")
            shareParams.build().run()
        }
    }
}
