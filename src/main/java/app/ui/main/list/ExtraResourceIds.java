/*
 * Two compile-time integer constants, each holding the number in its name.
 */
package app.ui.main.list;

public final class ExtraResourceIds {
    public static final int resId2131034349 = 2131034349;
    public static final int resId2131034350 = 2131034350;
}
