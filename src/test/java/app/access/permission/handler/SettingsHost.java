package app.access.permission.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * A screen on a phone that lacks some settings pages: starting an intent whose action or class is
 * listed fails as it would there.
 */
public class SettingsHost extends Activity {
    public final Set<String> missing = new HashSet<>();

    @Override
    public void startActivity(Intent intent) {
        String target = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
        if (missing.contains(target)) {
            throw new ActivityNotFoundException(target);
        }
        super.startActivity(intent);
    }
}
