/*
 * Callback contract that supplies a name and receives onChanged calls with an AppConfig2 sender.
 */
package app.listener;

public interface BindingListener {
	String getName();

	void onChanged(AppConfig2 sender);
}
