/*
 * Base class for a guide entry tied to one permission name; subclasses supply the title, summary
 * and hint text and the GuideItem. The constructor rejects a null or empty name with
 * IllegalArgumentException. getGroupName returns null unless a subclass overrides it.
 */
package calmevex.core.ui.guide.internal;

import android.text.TextUtils;

import app.access.permission.handler.guide.item.GuideItem;

public abstract class PermissionRequest2 {
    public String permissionName;

    public PermissionRequest2(String permission) {
        if (TextUtils.isEmpty(permission)) {
            throw new IllegalArgumentException("权限引导 权限名错误");
        }
        this.permissionName = permission;
    }

    public abstract CharSequence getTitle();

    public abstract CharSequence getSummary();

    public abstract GuideItem getGuideItem();

    public String getPermissionName() {
        return permissionName;
    }

    public String getGroupName() {
        return null;
    }

    public abstract CharSequence getHint();
}
