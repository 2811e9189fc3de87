package app.access.permission.handler.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

/**
 * Screen capture: the system asks each time, so nothing stays granted.
 */
public final class ScreenCaptureHandler extends SettingsPageRule {
    @Override
    public boolean verify(Context context, String permission) {
        return false;
    }

    @Override
    public Intent pageIntent(Activity activity) {
        return ((MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
    }
}
