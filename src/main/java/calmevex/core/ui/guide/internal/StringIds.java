package calmevex.core.ui.guide.internal;

/**
 * Each value is a compile-time constant copied into callers at build time, so a change here takes
 * effect only after callers are recompiled. The ID_n suffixes follow no numeric order of the
 * values.
 */
public final class StringIds {
    public static final int ID_1 = 2131624562;

    public static final int ID_2 = 2131624574;

    public static final int ID_3 = 2131624564;

    public static final int ID_4 = 2131624570;

    public static final int ID_5 = 2131624576;

    public static final int ID_6 = 2131624566;

    public static final int ID_7 = 2131624575;

    public static final int ID_8 = 2131624569;

    public static final int ID_9 = 2131624558;

    public static final int ID_10 = 2131624578;

    public static final int ID_11 = 2131624579;

    public static final int ID_12 = 2131624563;

    public static final int ID_13 = 2131624581;

    public static final int ID_14 = 2131624561;

    public static final int ID_15 = 2131624567;

    public static final int ID_16 = 2131624572;

    public static final int ID_17 = 2131624565;

    public static final int ID_18 = 2131624577;

    public static final int ID_19 = 2131624559;

    public static final int ID_20 = 2131624554;

    public static final int ID_21 = 2131624568;

    public static final int ID_22 = 2131624555;

    public static final int ID_23 = 2131624580;

    public static final int ID_24 = 2131624560;

    public static final int ID_25 = 2131624573;

    public static final int ID_26 = 2131624571;

    public static final int ID_27 = 2131624556;

    public static final int ID_28 = 2131624557;
}
