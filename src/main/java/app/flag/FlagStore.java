/*
 * Declares read, set and clear operations on the flag, each given a Context, and a provider whose
 * get always returns the single FlagStoreImpl instance.
 */
package app.flag;

import android.content.Context;

/**
 * Persistent boolean flag kept in shared preferences.
 */
public interface FlagStore {

    FlagStoreProvider PROVIDER = FlagStoreProvider.INSTANCE;

    boolean isEnabled(Context context);

    void enable(Context context);

    void disable(Context context);

    final class FlagStoreProvider {
        public static final FlagStoreProvider INSTANCE = new FlagStoreProvider();

        public final FlagStore get() { return FlagStoreImpl.INSTANCE; }
    }
}
