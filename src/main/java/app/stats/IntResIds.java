/*
 * Holds three resource ids as int constants.
 */
package app.stats;

public final class IntResIds {

    public static final int intResId01 = 0x7f050078;
    public static final int intResId02 = 0x7f05007c;
    public static final int intResId03 = 0x7f05007e;
}
