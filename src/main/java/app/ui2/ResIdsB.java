/*
 * Holds two text integer ids written as literals, not read from R.
 */
package app.ui2;

public final class ResIdsB {

    public static final int TEXT_PRIMARY = 2131689708;

    public static final int TEXT_SECONDARY = 2131689709;
}
