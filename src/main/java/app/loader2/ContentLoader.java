package app.loader2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Subclasses supply the start state, data formatting and lifecycle callbacks for data of type D.
 */
public abstract class ContentLoader<D> {
	
	public abstract boolean isStarted();							// Whether the Loader has been started.
	public abstract String dataToString(D data);					// Return a String representation of the given data.
	
	public final void forceLoad() {
		throw null;
	}
	
	public abstract void onStartLoading();
	public abstract void registerListener(Listener2<D> listener);	// Registers a class that will receive callbacks.
	public abstract void onAbandon();
	public abstract void onReset();
	@Deprecated
	public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
	
	
	/**
	 * Has no members, so any type can implement it.
	 */
	public interface Listener2<D> {}
}
