/*
 * Supplies app-facing strings, namely a description, a name, and privacy and user agreement URLs.
 * Each is resolved from a Context by an implementation registered in ServiceRegistry. LOOKUP.get()
 * reads the shared map under the registry lock and throws ServiceNotRegisteredException if the
 * entry is absent or of the wrong type.
 */
package app.bridge.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;

public abstract interface StringProvider
{
  public static final Lookup LOOKUP = Lookup.INSTANCE;

  public abstract String getDescription(Context context);

  public abstract String getName(Context context);

  public abstract String getPrivacyUrl(Context context);

  public abstract String getUserAgreementUrl(Context context);

  public static final class Lookup
  {
    public static final Lookup INSTANCE = new Lookup();

    public final StringProvider get()
    {
      // This is the same imported ServiceRegistry written out by its full name, and its lock
      // guards the shared map.
      Lock lock = app.attribution.lifecycle.ServiceRegistry.INSTANCE.getLock();
      lock.lock();
      StringProvider stringProvider;
      try
      {
        Object obj = app.attribution.lifecycle.ServiceRegistry.INSTANCE.getServices().get(StringProvider.class);
        if (!(obj instanceof StringProvider)) {
          obj = null;
        }
        stringProvider = (StringProvider)obj;
      }
      finally
      {
        lock.unlock();
      }
      if (stringProvider != null) {
        return stringProvider;
      }
      throw new ServiceRegistry.ServiceNotRegisteredException(StringProvider.class.getName());
    }
  }
}
