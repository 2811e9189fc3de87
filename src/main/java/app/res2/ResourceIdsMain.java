/*
 * Holds four int constants, ID_1 to ID_4, all sharing upper half 0x7f0f.
 */
package app.res2;

public final class ResourceIdsMain {
    public static final int ID_1 = 0x7f0f0007;
    public static final int ID_2 = 0x7f0f01e1;
    public static final int ID_3 = 0x7f0f01ed;
    public static final int ID_4 = 0x7f0f01ee;
}
