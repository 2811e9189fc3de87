/*
 * Exposes a single int constant, copied into reading classes when compiled.
 */
package app.ui.anim;

public final class LayoutResIds {
    public static final int VALUE = 2131034606;
}
