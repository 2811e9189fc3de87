package app.provider;

import ConfigSource.runtime.functions.Invokable;
import ConfigSource.runtime.internal.LambdaBase;
import app.clean.ScanController;

/**
 * Function passed to the lazy holder in AccountRepository; it reads the context from
 * ScanController.
 */
public final class ContextProvider extends LambdaBase implements Invokable {
    public static final ContextProvider instance = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ScanController.instance.getContext();
    }
}
