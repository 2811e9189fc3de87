package app.scan4;

import ConfigSource.runtime.support.LambdaBase;
import ConfigSource.runtime.functions.Invokable0;
import app.cleaner.scan.AppRegistry;

/**
 * Lazy source for the scan engine. Each call returns AppRegistry.getInstance() and takes no
 * arguments.
 */
public final class DefaultScanFactory extends LambdaBase implements Invokable0 {
    public static final DefaultScanFactory INSTANCE = new DefaultScanFactory();

    @Override
    public Object invoke() {

        return AppRegistry.getInstance();
    }

    public DefaultScanFactory() {
        super(0);
    }
}
