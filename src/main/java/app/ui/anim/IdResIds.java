/*
 * Exposes one int constant, VALUE, copied into readers at compile time.
 */
package app.ui.anim;

public final class IdResIds {
    public static final int VALUE = 2131428269;
}
