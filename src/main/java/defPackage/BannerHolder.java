/*
 * Binder with no members of its own; the menu grid registers it to render every MenuItem.
 */
package defPackage;

import app.module.feature.ui.item.MenuItemBinder;

public final class BannerHolder extends MenuItemBinder {}
