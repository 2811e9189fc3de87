package app.core.common.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

import app.attribution.lifecycle.Naturalness;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the attribution mode the splash waits for: stored once reported, and told to the
 * listeners when it changes.
 */
public final class AppConfigView {

    public static final String PREFS_NAME = "attribution";
    public static final String KEY_MODE = "mode";

    public final CopyOnWriteArrayList<Function1<Naturalness, Unit>> listeners = new CopyOnWriteArrayList<>();

    public static final class Instance {
        public static final AppConfigView INSTANCE = new AppConfigView();

        public static AppConfigView get() {
            return INSTANCE;
        }
    }

    public final Naturalness getMode(Context context) {
        int value = prefs(context).getInt(KEY_MODE, -1);
        for (Naturalness mode : Naturalness.values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }

    public final void setMode(Context context, Naturalness mode) {
        prefs(context).edit().putInt(KEY_MODE, mode.value).apply();
    }

    /** Stores a reported mode; the listeners hear of it when it differs from the stored one. */
    public final void show(Context context, Naturalness mode) {
        if (getMode(context) == mode) {
            return;
        }
        setMode(context, mode);
        for (Function1<Naturalness, Unit> listener : listeners) {
            listener.invoke(mode);
        }
    }

    /** The listener stays until the owner is destroyed or it is removed. */
    public final void addListener(LifecycleOwner owner, Function1<Naturalness, Unit> listener) {
        listeners.addIfAbsent(listener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                removeListener(listener);
            }
        });
    }

    public final void removeListener(Function1<Naturalness, Unit> listener) {
        listeners.remove(listener);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
