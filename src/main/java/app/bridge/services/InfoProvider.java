/*
 * Declares per-Context queries for device, network and app details, plus a holder that returns
 * whichever implementation sits in ServiceRegistry under the InfoProvider class key. Callers reach
 * it through InfoProvider.INSTANCE.getInfo(). An implementation must be registered first, or the
 * lookup throws ServiceNotRegisteredException. The lookup holds the registry's shared lock, so it
 * cannot overlap other code that takes that lock.
 */
package app.bridge.services;

import android.content.Context;

import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface InfoProvider {

    /**
     * Static alias, so callers write InfoProvider.INSTANCE.getInfo() without naming the holder
     * class.
     */
    public static final InfoProviderHolder INSTANCE = InfoProviderHolder.INSTANCE;

    String getAndroidId(Context context);

    String getAppId(Context context);

    String getAppName(Context context);

    String getBrand(Context context);

    String getCarrier(Context context);

    String getChannel(Context context);

    String getCountry(Context context);

    String getDeviceId(Context context);

    String getDeviceName(Context context);

    String getIpAddress(Context context);

    String getLanguage(Context context);

    String getMacAddress(Context context);

    String getModel(Context context);

    String getNetworkType(Context context);

    String getOaid(Context context);

    String getOsVersion(Context context);

    String getSerial(Context context);

    /**
     * This getter and the next two return int, so an implementation cannot use null to signal an
     * unknown value.
     */
    int getScreenWidth(Context context);

    int getTimeZoneOffset(Context context);

    int getVersionCode(Context context);

    String getUserAgent(Context context);

    String getVersionName(Context context);

    String getPersonalInfoUrl(Context context);

    String getHost(Context context);

    public static final class InfoProviderHolder {
        public static final InfoProviderHolder INSTANCE = new InfoProviderHolder();

        // Returns the registered implementation; throws when none is registered.
        public final InfoProvider getInfo() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                // instanceof is false for null, so a missing entry and an entry of another type
                // both fall through to the exception below.
                Object service = ServiceRegistry.INSTANCE.getServices().get(InfoProvider.class);
                Object info = service instanceof InfoProvider ? service : null;
                if (info != null) {
                    return (InfoProvider) info;
                }
                String name = InfoProvider.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                throw new ServiceRegistry.ServiceNotRegisteredException(name);
            } finally {
                // Runs on both the return path and the throw path, so a failed lookup never leaves
                // the registry lock held.
                lock.unlock();
            }
        }
    }
}
