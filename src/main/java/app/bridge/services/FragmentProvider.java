/*
 * Supplies a Fragment from whichever implementation was registered in ServiceRegistry.
 * LOOKUP.get() reads the registry map under its shared lock, returns the entry only if it
 * implements this interface, and otherwise throws ServiceNotRegisteredException with this
 * interface's name.
 */
package app.bridge.services;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;

public abstract interface FragmentProvider
{
	public static final Lookup LOOKUP = Lookup.INSTANCE;

	public abstract Fragment getFragment();

	public static final class Lookup
	{
		public static final Lookup INSTANCE = new Lookup();

		public final FragmentProvider get()
		{
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			FragmentProvider fragmentProvider;
			try
			{
				Object obj = ServiceRegistry.INSTANCE.getServices().get(FragmentProvider.class);
				if (!(obj instanceof FragmentProvider)) {
					obj = null;
				}
				fragmentProvider = (FragmentProvider)obj;
			}
			finally
			{
				// Released in finally so that a failing map read cannot leave other lookups
				// blocked.
				lock.unlock();
			}
			if (fragmentProvider != null) {
				return fragmentProvider;
			}
			throw new ServiceRegistry.ServiceNotRegisteredException(FragmentProvider.class.getName());
		}
	}
}
