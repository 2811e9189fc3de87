/*
 * Initializer behind ScanStore.INIT_TASK. Each invoke builds a new InitTask, but the wrapping Lazy
 * calls it at most once, so one instance is shared.
 */
package app.cleaner.scan;

import app.provider.InitTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanStoreInitTaskProvider extends Lambda implements Function0 {
    public static final ScanStoreInitTaskProvider INSTANCE = new ScanStoreInitTaskProvider();

    public ScanStoreInitTaskProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ScanStore companion = ScanStore.CONTEXT_HOLDER;
        return new InitTask();
    }
}
