/*
 * Implements ServiceProvider as a policy with no conditions: isAvailable and isActive both return
 * true on every call.
 */
package app.ui.main.list;

import app.ui.main.list.service.ServiceProvider;

public final class AlwaysTruePolicy implements ServiceProvider {
 
    @Override
    public boolean isAvailable() {
        return true;
    }
 
    @Override
    public boolean isActive() {
        return true;
    }
 
}
