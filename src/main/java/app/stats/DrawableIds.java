/*
 * Holds two drawable resource ids as int constants.
 */
package app.stats;

public final class DrawableIds {

    public static final int drawableId01 = 0x7f07007c;
    public static final int drawableId02 = 0x7f070082;
}
