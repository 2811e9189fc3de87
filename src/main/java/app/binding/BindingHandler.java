/*
 * Generic cloneable handler over owner, target and argument types, exposing one loading callback.
 */
package app.binding;

public class BindingHandler<Owner, Target, Argument> implements Cloneable {

	public void onStartLoading(Target view, int newValue, Argument oldValue) {
		throw null;
	}
	
	
}
