/*
 * Builds a Fragment from a name using an implementation registered in ServiceRegistry, and that
 * implementation decides which names it accepts. LOOKUP.get() reads the registry map under its
 * lock and throws ServiceNotRegisteredException when no matching entry exists.
 */
package app.bridge.services;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;

public abstract interface ScreenFactory
{
	public static final Lookup LOOKUP = Lookup.INSTANCE;


	public abstract Fragment create(String name);

	public static final class Lookup
	{
		public static final Lookup INSTANCE = new Lookup();

		public final ScreenFactory get()
		{
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			ScreenFactory screenFactory;
			try
			{
				Object obj = ServiceRegistry.INSTANCE.getServices().get(ScreenFactory.class);
				if (!(obj instanceof ScreenFactory)) {
					obj = null;
				}
				screenFactory = (ScreenFactory)obj;
			}
			finally
			{
				// Unlocking in finally frees the registry lock even when the read fails.
				lock.unlock();
			}
			if (screenFactory != null) {
				return screenFactory;
			}
			throw new ServiceRegistry.ServiceNotRegisteredException(ScreenFactory.class.getName());
		}
	}
}
