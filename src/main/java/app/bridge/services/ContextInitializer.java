/*
 * Exposes a single configure(Context) hook whose implementation is fetched from ServiceRegistry by
 * LOOKUP.get(). The lookup reads the shared map under the registry lock, treats an entry of the
 * wrong type as missing, and throws ServiceNotRegisteredException naming this interface when none
 * is found.
 */
package app.bridge.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;

public abstract interface ContextInitializer
{
	public static final Lookup LOOKUP = Lookup.INSTANCE;


	public abstract void configure(Context context);

	public static final class Lookup
	{
		public static final Lookup INSTANCE = new Lookup();

		public final ContextInitializer get()
		{
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			ContextInitializer contextInitializer;
			try
			{
				Object obj = ServiceRegistry.INSTANCE.getServices().get(ContextInitializer.class);
				if (!(obj instanceof ContextInitializer)) {
					obj = null;
				}
				contextInitializer = (ContextInitializer)obj;
			}
			finally
			{
				// Unlocking in finally keeps the registry lock from staying held if the map read
				// throws.
				lock.unlock();
			}
			if (contextInitializer != null) {
				return contextInitializer;
			}
			throw new ServiceRegistry.ServiceNotRegisteredException(ContextInitializer.class.getName());
		}
	}
}
