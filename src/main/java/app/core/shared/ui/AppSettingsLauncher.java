/*
 * Holds fourteen int constants and no behaviour, inlined into users at compile time.
 */
package app.core.shared.ui;

public final class AppSettingsLauncher {
    /**
     * The values fill the contiguous range 2131427387 to 2131427400, with RES_10 lowest and RES_7
     * highest.
     */
    public static final int RES_1 = 2131427395;
    public static final int RES_2 = 2131427397;
    public static final int RES_3 = 2131427399;
    public static final int RES_4 = 2131427391;
    public static final int RES_5 = 2131427396;
    public static final int RES_6 = 2131427394;
    public static final int RES_7 = 2131427400;
    public static final int RES_8 = 2131427398;
    public static final int RES_9 = 2131427392;
    public static final int RES_10 = 2131427387;
    public static final int RES_11 = 2131427388;
    public static final int RES_12 = 2131427393;
    public static final int RES_13 = 2131427389;
    public static final int RES_14 = 2131427390;
}
