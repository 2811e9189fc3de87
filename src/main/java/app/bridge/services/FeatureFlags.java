/*
 * Groups feature and payment settings (limits, timing values, readiness and power-state checks)
 * with actions that show verification, launch payment or help, and load a pay time. The
 * implementation lives in ServiceRegistry and is obtained with LOOKUP.get(), which throws
 * ServiceNotRegisteredException if called before registration.
 */
package app.bridge.services;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract interface FeatureFlags {
  public abstract boolean canFetch(long value);
  
  static final class LeveledDir {
    // Calls canFetch with 0 when bit 1 of the mask is set
    public static boolean canFetch(FeatureFlags featureFlags, long value, int mask, Object superCall) {
      // A non-null last argument makes the helper throw instead of calling through.
      if (superCall != null)
        throw new UnsupportedOperationException(StringDecoder.decode("")); 
      // Mask 1 gives 1 & 1 = 1, so 0L replaces value; mask 2 gives 2 & 1 = 0, so value passes
      // unchanged.
      return featureFlags.canFetch((mask & 0x1) != 0 ? 0L : value);
    }
  }
  
  public static final class Lookup {
    public static final Lookup INSTANCE = new Lookup();
    
    public final FeatureFlags get() {
      ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
      Lock lock = serviceRegistry.getLock();
      lock.lock();
      Object object;
      try {
        object = serviceRegistry.getServices().get(FeatureFlags.class);
        // An entry of the wrong type counts as missing, so the caller gets the same exception as
        // when there is no entry.
        if (!(object instanceof FeatureFlags))
          object = null; 
      } finally {
        lock.unlock();
      } 
      if (object != null)
        return (FeatureFlags)object; 
      throw new ServiceRegistry.ServiceNotRegisteredException(FeatureFlags.class.getName());
    }
  }
  
  int getMaxPages();
  
  int getHeight();
  
  int getCacheSize();
  
  int getRetryWindow();
  
  int getPriority();
  
  long getStartTime();
  
  String getVerifyKey();
  
  long getPendingValue();
  
  boolean isEnabled();
  
  boolean isPending();
  
  boolean isReady();
  
  boolean isChargingUsable();
  
  boolean isSavePowerUsable();
  
  void showVerify(Activity activity);
  
  void launchPay(Context context, int type);
  
  void openHelp(Context context);
  
  /**
   * The result comes back through the callback, not as a return value.
   */
  void loadPayDateTime(Function1<? super Long, Unit> callback);
  
  public static final Lookup LOOKUP = Lookup.INSTANCE;
}
