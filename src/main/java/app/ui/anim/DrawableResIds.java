/*
 * Holds fifteen int constants in a final class with no methods. As constant variables they are
 * copied into reading classes at compile time, so edits need those classes rebuilt.
 */
package app.ui.anim;

public final class DrawableResIds {
    public static final int DRAWABLE_0 = 2131231266;

    public static final int DRAWABLE_1 = 2131231271;

    public static final int DRAWABLE_2 = 2131231274;

    public static final int DRAWABLE_3 = 2131231260;

    public static final int DRAWABLE_4 = 2131231270;

    public static final int DRAWABLE_5 = 2131231265;

    public static final int DRAWABLE_6 = 2131231276;

    public static final int DRAWABLE_7 = 2131231272;

    public static final int DRAWABLE_8 = 2131231261;

    /**
     * DRAWABLE_9, 11, 13 and 14 hold four consecutive values, all below the rest.
     */
    public static final int DRAWABLE_9 = 2131230984;

    public static final int DRAWABLE_10 = 2131231278;

    public static final int DRAWABLE_11 = 2131230985;

    public static final int DRAWABLE_12 = 2131231262;

    public static final int DRAWABLE_13 = 2131230986;

    public static final int DRAWABLE_14 = 2131230987;
}
