/*
 * Abstract base for callbacks passed to the device ID SDK. It adds nothing to Listener.
 */
package app.sdk.id;

import cn.shuzilm.core.Listener;

public abstract class BaseListener implements Listener {
}
