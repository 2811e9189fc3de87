/*
 * Holds eighteen int constants and no behaviour; as compile-time constants their values are
 * inlined where they are used, so changing one needs those users recompiled.
 */
package app.core.shared.ui;

public final class AppInfoProvider {
    /**
     * Numbering does not follow value order: RES_12 holds the smallest value, 2131165358, and
     * RES_16 the largest, 2131165391.
     */
    public static final int RES_1 = 2131165370;
    public static final int RES_2 = 2131165375;
    public static final int RES_3 = 2131165390;
    public static final int RES_4 = 2131165380;
    public static final int RES_5 = 2131165389;
    public static final int RES_6 = 2131165366;
    public static final int RES_7 = 2131165371;
    public static final int RES_8 = 2131165369;
    public static final int RES_9 = 2131165384;
    public static final int RES_10 = 2131165378;
    public static final int RES_11 = 2131165367;
    public static final int RES_12 = 2131165358;
    public static final int RES_13 = 2131165388;
    public static final int RES_14 = 2131165359;
    public static final int RES_15 = 2131165368;
    public static final int RES_16 = 2131165391;
    public static final int RES_17 = 2131165363;
    public static final int RES_18 = 2131165365;
}
