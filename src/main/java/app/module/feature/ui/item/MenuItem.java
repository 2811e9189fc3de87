package app.module.feature.ui.item;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A menu tile: its key, icon, background, button text, the text it shows and its tap action.
 */
public final class MenuItem {
    public final String key;
    public final int iconRes;
    public final int backgroundRes;
    public final String button;
    public final Function1<Context, String> text;
    public final Function1<Context, Unit> onClick;

    public MenuItem(String key, int iconRes, int backgroundRes, String button, Function1<Context, String> text, Function1 onClick) {
        this.key = key;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.button = button;
        this.text = text;
        this.onClick = onClick;
    }
}
