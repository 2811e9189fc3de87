/*
 * Supplies the value for AccountRepository's lazy context holder: its one shared instance, called
 * with no arguments, returns whatever ScanController.getContext() yields.
 */
package app.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.clean.ScanController;

public final class ContextProvider extends Lambda implements Function0 {
    public static final ContextProvider instance = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ScanController.getContext();
    }
}
