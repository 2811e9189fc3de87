/*
 * Decides whether to show a notification, builds it and posts it under an id taken from a rotating
 * pool. show first asks the registry config whether to proceed and makes sure the "nox" channel
 * exists on API 26 and above. It then takes a factory from the config, or falls back to create,
 * reports a show event, attaches the caller's intents and posts the result. The static pendingIds
 * queue is shared by nextId and cancel, and nextId moves each id it hands out to the back of that
 * queue.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.LinkedList;

import app.notify.image.AppRegistry;
import app.notify.NotificationFactory;
import app.notify.Notifier;
import app.notify.image.ImageNotifier;
import app.plugin.info.PluginInfo;
import app.image.cache2.AppConfig2;
import app.image.cache2.EventBundles;

public class NotificationHelper {
    /**
     * Fixed ids that posted notifications may use; with the single entry 1110, every call to
     * nextId returns 1110.
     */
    public static final int[] ids = new int[] {
            1110
    };

    public static final LinkedList<Integer> pendingIds = new LinkedList<Integer>();
    static {
        for (int id : ids) {
            pendingIds.addLast(id);
        }
    }

    // Rotates through the available notification ids.
    public static int nextId() {
        if(pendingIds.isEmpty()) {
            throw new IllegalStateException("impossible");
        }
        // poll takes the head and addLast puts it back at the tail, so a pool of A then B would
        // yield A, B, A on three calls.
        int id = pendingIds.poll();
        pendingIds.addLast(id);
        return id;
    }

    public static NotificationFactory create(Context context,
                                                                   Bitmap icon,
                                                                   Bitmap expandedBmp,
                                                                   long id) {
        // A null expanded bitmap selects the single-layout item; otherwise the two-layout item is
        // used.
        if (expandedBmp == null) {
            return new NotificationItem(id, icon);
        } else {
            return new ExpandedNotificationItem(id, icon, expandedBmp);
        }
    }

    public static void cancel(Context context, PluginInfo pluginInfo) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every id in the pool rather than one, so whichever id show last used is cleared;
        // pluginInfo is not consulted.
        for (Integer id : pendingIds) {
            notificationManager.cancel(id);
        }
    }

    public static boolean show(Context context,
            ImageNotifier.NotificationArgs args) {

        boolean valid = AppRegistry.getInstance().getConfig()
                .shouldShow(context, args);
        if(!valid) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Creates the channel only when it is missing, so repeated calls leave an existing
                // channel as it is.
                if (notificationManager.getNotificationChannel("nox") == null) {
                    NotificationChannel channel = new NotificationChannel("nox", "nox", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
        NotificationFactory n = AppRegistry.getInstance()
                .getConfig().createFactory(args);
        // A null from the config means it supplies no custom factory, and the default items are
        // used instead.
        if (n == null) {
            n = create(context,
                    args.icon,
                    args.expandedIcon,
                    args.id);
        }
        AppConfig2.report(67305333,
                EventBundles.buildShowBundle(
                    n.getId(),
                    args.source,
                    "notify"),
                    true );
        final Notification notification = n.build(context,
                args.info);
        notification.contentIntent = args.contentIntent;
        notification.deleteIntent = args.deleteIntent;

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        int nextId = nextId();
        // Clears whatever was posted under the reused id before the new notification is posted.
        notificationManager.cancel(nextId);
        notificationManager.notify(nextId, notification);
        Notifier notifier = AppRegistry
                .getInstance().getConfig().getNotifier();
        if(notifier != null) {
            notifier.onShow();
        }
        return true;
    }

}
