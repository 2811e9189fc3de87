/*
 * Base class whose constructor registers two zero-argument Kotlin suppliers with Registry: one
 * yields the PowerMonitor context, the other a fixed source name. Each subclass shown here
 * inherits this, so every construction registers the same two singleton instances again.
 */
package app.battery;

import runtime.Registry;
import app.power.PowerMonitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class DeviceInfo {
    public DeviceInfo() {
        Registry.register(ApplicationSupplier.INSTANCE);
        Registry.register(SourceNameSupplier.INSTANCE);
    }

    public static final class ApplicationSupplier extends Lambda implements Function0 {
        public static final ApplicationSupplier INSTANCE = new ApplicationSupplier();
        public ApplicationSupplier() { super(0); }
        /**
         * The context is looked up on each invoke, not captured at registration.
         */
        @Override
        public Object invoke() { return PowerMonitor.Companion.context(); }
    }

    public static final class SourceNameSupplier extends Lambda implements Function0 {
        public static final SourceNameSupplier INSTANCE = new SourceNameSupplier();
        public SourceNameSupplier() { super(0); }
        /**
         * Returns the same literal that Md5Hash hashes into its digest value.
         */
        @Override
        public Object invoke() { return "source"; }
    }
}
