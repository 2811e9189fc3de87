/*
 * Opens a page from a title and a URL through an implementation registered in ServiceRegistry.
 * LOOKUP.get() fetches it under the registry lock and throws ServiceNotRegisteredException when
 * the entry is missing or of another type.
 */
package app.bridge.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;

public abstract interface Launcher
{
	public static final Lookup LOOKUP = Lookup.INSTANCE;

	public abstract void launch(Context context, String title, String url);

	public static final class Lookup
	{
		public static final Lookup INSTANCE = new Lookup();

		public final Launcher get()
		{
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			Launcher launcher;
			try
			{
				Object obj = ServiceRegistry.INSTANCE.getServices().get(Launcher.class);
				if (!(obj instanceof Launcher)) {
					obj = null;
				}
				launcher = (Launcher)obj;
			}
			finally
			{
				lock.unlock();
			}
			// The null check runs after unlocking, so the exception is thrown without the lock
			// held.
			if (launcher != null) {
				return launcher;
			}
			throw new ServiceRegistry.ServiceNotRegisteredException(Launcher.class.getName());
		}
	}
}
