package app.cache9;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import app.core.AppEnv;

/**
 * Tells the user of the synced entries marked to be shown: one notification each, titled with
 * the entry's name, on the "updates" channel.
 */
public final class UpdateNotifier {
    public static void show(List<CacheEntry> entries, boolean autoCancel) {
        if (entries.isEmpty()) {
            return;
        }
        Context context = AppEnv.getContext2();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("updates", "updates", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "updates");
        } else {
            builder = new Notification.Builder(context);
        }
        for (CacheEntry entry : entries) {
            builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(entry.name)
                    .setAutoCancel(autoCancel);
            manager.notify(entry.name.hashCode(), builder.build());
        }
    }
}
