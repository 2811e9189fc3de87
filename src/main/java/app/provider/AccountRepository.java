package app.provider;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public class AccountRepository {
    // The context is resolved lazily on first access.
    public final Lazy contextHolder = LazyKt.lazy(ContextProvider.instance);

    /**
     * Can return null when ScanController has no context, so callers check first.
     */
    public final Context getContext() {
        return (Context) this.contextHolder.getValue();
    }

}
