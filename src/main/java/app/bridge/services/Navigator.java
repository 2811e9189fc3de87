/*
 * Declares intent-building and navigation operations, with a holder that fetches the registered
 * implementation from ServiceRegistry while holding its lock. NavigatorDefaultsKt lets a caller
 * leave out the trailing navigate arguments by setting mask bits instead of passing values. It
 * fills in the defaults and forwards the call to the Navigator it is given.
 */
package app.bridge.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface Navigator {

    public static final NavigatorHolder INSTANCE = NavigatorHolder.INSTANCE;

    Intent buildIntent(Context context);

    Intent createIntent(Context context);

    int getMode();

    int getPriority();

    boolean isEnabled();

    void launchFromActivity(Activity activity, String target, String extra);

    /**
     * flags, clearTop and newTask are the parameters NavigatorDefaultsKt can default, to 0, false
     * and false.
     */
    void navigate(Context context, String target, String extra, int flags, boolean clearTop, boolean newTask);

    void navigateFromActivity(Activity activity, String target, String extra);

    public static final class NavigatorHolder {
        public static final NavigatorHolder INSTANCE = new NavigatorHolder();

        // Returns the registered implementation; throws when none is registered.
        public final Navigator getNavigator() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(Navigator.class);
                Object navigator = service instanceof Navigator ? service : null;
                if (navigator != null) {
                    return (Navigator) navigator;
                }
                String name = Navigator.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                throw new ServiceRegistry.ServiceNotRegisteredException(name);
            } finally {
                lock.unlock();
            }
        }
    }

    // Fills in default arguments whose bit is set in mask.
    public static final class NavigatorDefaultsKt {
        public static void navigate$default(Navigator navigator, Context context, String target, String extra, int flags, boolean clearTop, boolean newTask, int mask, Object handler) {
            // Only a null handler is accepted; anything else is rejected before navigate runs.
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Bits 8, 16 and 32 pick the defaults for flags, clearTop and newTask. Bits 1, 2 and 4
            // are ignored, so context, target and extra always pass through. Example: mask 24
            // gives flags 0 and clearTop false, while newTask keeps the caller's value.
            navigator.navigate(context, target, extra, (mask & 8) != 0 ? 0 : flags, (mask & 16) != 0 ? false : clearTop, (mask & 32) != 0 ? false : newTask);
        }
    }
}
