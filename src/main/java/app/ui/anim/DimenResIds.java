/*
 * Holds two int constants, copied into reading classes when those compile.
 */
package app.ui.anim;

public final class DimenResIds {
    public static final int DIMEN_0 = 2131166153;

    public static final int DIMEN_1 = 2131166157;
}
