package app.ui.main.services;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;

/**
 * The app's own texts for the main screens, registered in the ServiceRegistry by the app.
 */
public interface AppUtils {
    public static final Lookup Companion = Lookup.INSTANCE;

    String getTitle();

    public static final class Lookup {
        public static final Lookup INSTANCE = new Lookup();

        // Returns the registered implementation; throws when none is registered.
        public final AppUtils get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            Object service;
            try {
                service = ServiceRegistry.INSTANCE.getServices().get(AppUtils.class);
            } finally {
                lock.unlock();
            }
            if (service instanceof AppUtils) {
                return (AppUtils) service;
            }
            throw new ServiceRegistry.ServiceNotRegisteredException(AppUtils.class.getName());
        }
    }
}
