package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import app.notify.image.AppRegistry;
import app.notify.image.ImageNotifier;
import app.plugin.info.PluginInfo;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @After
    public void resetConfig() {
        AppRegistry.getInstance().setConfig(null);
    }

    private static ImageNotifier.NotificationArgs args(Context context, Bitmap image) {
        ImageNotifier.NotificationArgs args = new ImageNotifier.NotificationArgs();
        args.id = 7;
        args.source = "test";
        args.icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        args.expandedIcon = image;
        args.info = new PluginInfo();
        args.info.title = "Plugin";
        args.info.hostName = "Host";
        args.info.packageName = context.getPackageName();
        args.contentIntent = PendingIntent.getActivity(context, 0, new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        return args;
    }

    @Test
    public void imageNotificationIsPostedOnItsChannelWithTheArgsIntent() {
        Context context = RuntimeEnvironment.getApplication();
        AppRegistry.getInstance().setConfig(new AppRegistry.Config() {
            @Override
            public int getSmallIcon() {
                return android.R.drawable.star_on;
            }
        });
        ImageNotifier.NotificationArgs args = args(context, Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888));

        assertTrue(NotificationHelper.show(context, args));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("nox"));
        ShadowNotificationManager nm = Shadows.shadowOf(manager);
        Notification posted = nm.getNotification(1110);
        assertEquals("nox", posted.getChannelId());
        assertSame(args.contentIntent, posted.contentIntent);
        assertNotNull(posted.bigContentView);
    }

    @Test
    public void configVetoPostsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        AppRegistry.getInstance().setConfig(new AppRegistry.Config() {
            @Override
            public boolean shouldShow(Context c, ImageNotifier.NotificationArgs a) {
                return false;
            }
        });

        assertFalse(NotificationHelper.show(context, args(context, null)));

        ShadowNotificationManager nm = Shadows.shadowOf(
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(0, nm.size());
    }
}
