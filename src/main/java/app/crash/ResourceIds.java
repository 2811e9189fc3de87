/*
 * Pins thirteen integer ids under fixed names, then gives eleven of them the names that the crash
 * dialog reads them by.
 */
package app.crash;

public final class ResourceIds {

    public static final int res7f0e01f6 = 2131624438;

    public static final int res7f0e01f8 = 2131624440;

    public static final int res7f0e01fa = 2131624442;

    public static final int res7f0e01f1 = 2131624433;

    public static final int res7f0e01f7 = 2131624439;

    public static final int res7f0e01f5 = 2131624437;

    public static final int res7f0e01f9 = 2131624441;

    public static final int res7f0e01f3 = 2131624435;

    public static final int res7f0e01ed = 2131624429;

    public static final int res7f0e01ee = 2131624430;

    public static final int res7f0e01f4 = 2131624436;

    public static final int res7f0e01ef = 2131624431;

    public static final int res7f0e01f0 = 2131624432;

    /** The crash dialog's strings under the names it reads them by (paired with the pinned ids in their order). */
    public static final int titleId = res7f0e01f6;
    /**
     * These aliases are compile-time constants, so Java inlines them into the code that uses them.
     * Any code that reads them must be recompiled if a value changes. The pinned ids res7f0e01ef
     * and res7f0e01f0 get no alias here.
     */
    public static final int resId1 = res7f0e01f8;
    public static final int okId = res7f0e01fa;
    public static final int detailsId = res7f0e01f1;
    public static final int cancelId = res7f0e01f7;
    public static final int resId2 = res7f0e01f5;
    public static final int crashMsgId = res7f0e01f9;
    public static final int restartId = res7f0e01f3;
    public static final int closeId = res7f0e01ed;
    public static final int exitMsgId = res7f0e01ee;
    public static final int quitId = res7f0e01f4;
}
