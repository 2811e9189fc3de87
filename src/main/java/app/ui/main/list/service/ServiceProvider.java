package app.ui.main.list.service;

import com.google.common.collect.Iterables;

import java.util.ServiceLoader;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

public interface ServiceProvider {

    Holder INSTANCE = Holder.INSTANCE;

    boolean isAvailable();

    boolean isActive();

    /**
     * Process-wide holder for the lazily loaded {@link ServiceProvider}.
     */
    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public static final ReentrantLock LOCK = new ReentrantLock();

        public static volatile ServiceProvider cached;

        /**
         * Lazily discovers and memoizes the {@link ServiceProvider},
         * under double-checked locking. More than one implementation is an error.
         *
         * @return the single {@code ServiceProvider} implementation, or {@code null} if none is present.
         * @throws IllegalStateException if two or more implementations are found.
         */
        public final ServiceProvider get() {
            if (cached == null) {
                LOCK.lock();
                try {
                    if (cached == null) {
                        ServiceLoader<ServiceProvider> loader = ServiceLoader.load(ServiceProvider.class);
                        int count = Iterables.size(loader);
                        ServiceProvider resolved;
                        if (count == 0) {
                            resolved = null;
                        } else if (count == 1) {
                            Intrinsics.checkNotNullExpressionValue(loader, StringDecoder.decode(""));
                            resolved = (ServiceProvider) CollectionsKt.first(loader);
                        } else {
                            throw new IllegalStateException(StringDecoder.decode("")
                                    + count + StringDecoder.decode("")
                                    + String.valueOf(ServiceProvider.class) + ".");
                        }
                        cached = resolved;
                    }
                } finally {
                    LOCK.unlock();
                }
            }
            return cached;
        }
    }
}
