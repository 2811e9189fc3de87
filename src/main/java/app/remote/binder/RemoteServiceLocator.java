package app.remote.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds a named service binder among the providers registered in this process and hands it
 * back through the caller's converter.
 */
public final class RemoteServiceLocator {
    public static final CopyOnWriteArrayList<ServiceProvider> providers = new CopyOnWriteArrayList<>();

    public interface ServiceProvider {
        IBinder getBinder(Context context, String name);
    }

    public interface BinderConverter {
        IInterface convert(IBinder service);
    }

    public static void registerProvider(ServiceProvider provider) {
        if (!providers.contains(provider)) {
            providers.add(provider);
        }
    }

    // Returns null when no provider serves the name.
    public static IInterface locate(Context context, String name, BinderConverter converter) {
        for (ServiceProvider provider : providers) {
            IBinder binder = provider.getBinder(context, name);
            if (binder != null) {
                return converter.convert(binder);
            }
        }
        return null;
    }
}
