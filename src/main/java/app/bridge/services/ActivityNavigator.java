/*
 * Declares navigation actions behind an interface whose implementation is found at run time
 * through ServiceRegistry. Callers reach it with LOOKUP.get(), which reads the shared registry map
 * under the registry's lock and throws if nothing suitable was registered, so registration must
 * come before the first lookup.
 */
package app.bridge.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract interface ActivityNavigator
{
	public static final Lookup LOOKUP = Lookup.INSTANCE;

	public abstract void startAboutUsActivity(Context context);

	public abstract void launch(Context context, boolean flag);

	public static final class Lookup
	{
		public static final Lookup INSTANCE = new Lookup();

		public final ActivityNavigator get()
		{
			// The registry map is shared, so it is read under the registry lock, and the finally
			// block releases that lock even if the read throws.
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			ActivityNavigator activityNavigator;
			try
			{
				Object obj = ServiceRegistry.INSTANCE.getServices().get(ActivityNavigator.class);
				// An entry stored under this key but of another type is treated as absent instead
				// of raising a ClassCastException.
				if (!(obj instanceof ActivityNavigator)) {
					obj = null;
				}
				activityNavigator = (ActivityNavigator)obj;
			}
			finally
			{
				lock.unlock();
			}
			if (activityNavigator != null) {
				return activityNavigator;
			}
			throw new ServiceRegistry.ServiceNotRegisteredException(ActivityNavigator.class.getName());
		}
	}

	public static final class LeveledDir
	{
		// Calls launchForResult with a null callback when bit 2 of the mask is set
		public static void launchForResult(ActivityNavigator navigator, Context context, Function1<? super Intent, Unit> callback, int i, Object o)
		{
			// A non-null trailing argument makes this helper throw instead of calling through.
			if (o != null) {
				throw new UnsupportedOperationException(StringDecoder.decode(""));
			}
			// Mask 2 gives 2 & 2 = 2, so null is passed as the callback; mask 1 gives 1 & 2 = 0,
			// so the given callback is kept.
			navigator.launchForResult(context, (i & 2) != 0 ? null : callback);
		}
	}

	public abstract void launchForResult(Context context, Function1<? super Intent, Unit> callback);

	public abstract void launchForActivityResult(Activity activity, Function0<Unit> callback);

	public abstract void closeActivity(Activity activity);
}
