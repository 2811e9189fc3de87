/*
 * Holds one integer id written as a literal, not read from R.
 */
package app.ui2;

public final class IntIds {

    public static final int DEFAULT_ANIM_DURATION = 2130771997;
}
