/*
 * Holds eight literal resource ids as constants. None refer to R, so their values stay fixed as
 * written.
 */
package app.startup3;

public final class ResourceIdsE {
    public static final int resId1 = 2131165326;
    public static final int resId2 = 2131165528;
    public static final int resId3 = 2131165330;
    public static final int resId4 = 2131165318;
    public static final int resId5 = 2131165322;
    public static final int resId6 = 2131165527;
    public static final int resId7 = 2131165324;
    public static final int resId8 = 2131165325;
}
