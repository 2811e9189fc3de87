/*
 * Holds two dialog integer ids written as literals, not read from R.
 */
package app.ui2;

public final class ResIdsA {

    public static final int DIALOG_BACKGROUND = 2131034177;

    public static final int DIALOG_TINT = 2131034227;
}
