/*
 * A Launcher that passes each launch request unchanged to Navigator.INSTANCE, including the
 * context, action and browser package name. One shared instance is exposed.
 */
package app.ui.page;

import android.content.Context;

import androidx.annotation.NonNull;

import app.bridge.services.Launcher;
import navigation.Navigator;

public final class AppLauncher implements Launcher {

    public static final AppLauncher INSTANCE = new AppLauncher();

    @Override
    public void launch(@NonNull Context context, @NonNull String action, @NonNull String browserPackageName) {
        Navigator.INSTANCE.start(context, action, browserPackageName);
    }

}
