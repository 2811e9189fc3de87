package app.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.AppEnv;
import app.crash.util.StringDecoder;

/** The app's state bits as the hub is told them (started, foreground, background...), kept across starts. */
public class AccountRepository {
    public void saveTo(Bundle extras) {
        int state = extras.getInt(StringDecoder.decode(""), 0);
        if (state != 0) {
            SharedPreferences prefs = AppEnv.getContext2().getSharedPreferences("screen_state", Context.MODE_PRIVATE);
            prefs.edit().putInt("state", prefs.getInt("state", 0) | state).apply();
        }
    }
}
