/*
 * attrA through attrLast are the indices 0 to 3, each selecting one entry of the four-element
 * attrIds array.
 */
package app.resources2;

public final class ResIdsMisc {
    public static final int attrA = 0;
    public static final int attrB = 1;
    public static final int attrC = 2;
    public static final int[] attrIds = {2130903769, 2130903770, 2130904253, 2130904254};
    public static final int attrLast = 3;
}
