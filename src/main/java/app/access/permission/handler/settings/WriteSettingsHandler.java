package app.access.permission.handler.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class WriteSettingsHandler extends SettingsPageRule {
    @Override
    public boolean verify(Context context, String permission) {
        return Settings.System.canWrite(context);
    }

    @Override
    public Intent pageIntent(Activity activity) {
        return withPackage(Settings.ACTION_MANAGE_WRITE_SETTINGS, activity);
    }
}
