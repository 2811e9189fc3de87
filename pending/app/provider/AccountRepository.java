package app.provider;

import android.content.Context;

import ConfigSource.AppSettingsLauncher;
import ConfigSource.Strings2;

public class AccountRepository {
    // The context is resolved lazily on first access.
    public final AppSettingsLauncher contextHolder = Strings2.createLazy(ContextProvider.instance);

    /**
     * Can return null when ScanController has no context, so callers check first.
     */
    public final Context getContext() {
        return (Context) this.contextHolder.getValue();
    }

}
