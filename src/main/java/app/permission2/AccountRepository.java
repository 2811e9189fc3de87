package app.permission2;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import core.storage.prefs.PrefsUtils;

/**
 * The location prompt's side: the system's location switch, and the user's answer to the
 * prompt kept as PermissionHelper keeps the usage-access one (1 refused, 2 granted).
 */
public final class AccountRepository {
    public static final String PREF_FILE = "location_permission";
    public static final String KEY_STATE = "state";
    public static final AccountRepository INSTANCE = new AccountRepository();

    public final void openEnableLocation(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public final void requestPermission(Activity activity, int state) {
        PrefsUtils.requestPermissions(activity, KEY_STATE, PREF_FILE, state);
    }
}
