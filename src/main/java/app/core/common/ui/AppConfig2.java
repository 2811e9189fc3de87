/*
 * Groups four integer constants in a final class for static access elsewhere.
 */
package app.core.common.ui;

/**
 * Resource identifiers.
 */
public final class AppConfig2 {

    /**
     * As compile-time constants, these values are inlined into any class that references them.
     */
    public static final int ITEM_ID_1 = 2131034287;
    public static final int ITEM_ID_2 = 2131034289;
    public static final int ITEM_ID_3 = 2131034294;
    public static final int ITEM_ID_4 = 2131034296;

}
