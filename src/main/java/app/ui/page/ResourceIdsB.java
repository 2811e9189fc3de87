/*
 * Holds six int constants. Like any static final int with a constant value, they are inlined into
 * callers at compile time, so callers must be rebuilt after a change.
 */
package app.ui.page;

/**
 * A collection of resource IDs
 */
public final class ResourceIdsB {

    public static final int resource01 = 2131427451;

    public static final int resource02 = 2131428290;

    public static final int resource03 = 2131427402;

    public static final int resource04 = 2131427403;

    public static final int resource05 = 2131427433;

    public static final int resource06 = 2131427439;
}
