package calmevex.core.ui.guide.internal;

/**
 * Compile-time constants are inlined into callers, so a changed value needs them rebuilt.
 */
public final class AppConfig {
    public static final int ID_1 = 2131034562;

    public static final int ID_2 = 2131034563;

    public static final int ID_3 = 2131034564;
}
