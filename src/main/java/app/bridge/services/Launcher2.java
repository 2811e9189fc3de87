/*
 * Declares a single launch operation taking a Context and two strings. A holder returns the
 * implementation registered in ServiceRegistry under the Launcher2 class key, using the same
 * lock-guarded lookup as the other service holders in this package.
 */
package app.bridge.services;

import android.content.Context;

import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface Launcher2 {

    public static final LauncherHolder INSTANCE = LauncherHolder.INSTANCE;

    void launch(Context context, String target, String extra);

    public static final class LauncherHolder {
        public static final LauncherHolder INSTANCE = new LauncherHolder();

        // Returns the registered implementation; throws when none is registered.
        public final Launcher2 getLauncher() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(Launcher2.class);
                // A null entry and a wrongly typed entry both become null here, so the caller gets
                // ServiceNotRegisteredException rather than a ClassCastException.
                Object launcher = service instanceof Launcher2 ? service : null;
                if (launcher != null) {
                    return (Launcher2) launcher;
                }
                String name = Launcher2.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                throw new ServiceRegistry.ServiceNotRegisteredException(name);
            } finally {
                lock.unlock();
            }
        }
    }
}
