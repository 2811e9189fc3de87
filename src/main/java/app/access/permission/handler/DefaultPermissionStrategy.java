/*
 * Base for runtime permission strategies that are never required and are available unless a
 * subclass overrides isAvailable.
 */
package app.access.permission.handler;

/**
 * 动态权限申请，提供默认策略，但不可强制必须
 */
public abstract class DefaultPermissionStrategy extends PermissionStrategy {

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

}
