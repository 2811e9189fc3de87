/*
 * Produces a Naturalness object for a Context through an implementation held in ServiceRegistry.
 * LOOKUP.get() reads the shared map while holding the registry lock and discards an entry that
 * does not implement this interface. It throws ServiceNotRegisteredException naming this interface
 * if nothing usable was registered.
 */
package app.bridge.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.ServiceRegistry;

public abstract interface LauncherProvider {
  Naturalness provide(Context context);
  
  public static final Lookup LOOKUP = Lookup.INSTANCE;
  
  public static final class Lookup {
    public static final Lookup INSTANCE = new Lookup();
    
    public final LauncherProvider get() {
      ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
      Lock lock = serviceRegistry.getLock();
      lock.lock();
      Object object;
      try {
        object = serviceRegistry.getServices().get(LauncherProvider.class);
        if (!(object instanceof LauncherProvider))
          object = null; 
      } finally {
        lock.unlock();
      } 
      if (object != null)
        return (LauncherProvider)object; 
      throw new ServiceRegistry.ServiceNotRegisteredException(LauncherProvider.class.getName());
    }
  }
}
