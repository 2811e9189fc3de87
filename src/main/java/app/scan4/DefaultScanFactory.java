/*
 * Supplies the scanner on demand: its no-argument invoke returns whatever
 * AppRegistry.getDispatchListener yields, and INSTANCE is the shared factory handed to a lazy
 * holder.
 */
package app.scan4;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.cleaner.scan.AppRegistry;

public final class DefaultScanFactory extends Lambda implements Function0 {
    public static final DefaultScanFactory INSTANCE = new DefaultScanFactory();

    @Override
    public Object invoke() {

        return AppRegistry.getDispatchListener();
    }

    public DefaultScanFactory() {
        super(0);
    }
}
