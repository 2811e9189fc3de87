/*
 * Holds layout resource ids: sixteen numbered literal values and one id taken from the generated R
 * class for the animated message dialog.
 */
package app.startup3;

public final class ResourceIdsA {
    /**
     * These literals stay as written when resources are regenerated. DIALOG_LAYOUT, by contrast,
     * always follows the current R class.
     */
    public static final int resId01 = 2131427379;
    public static final int resId02 = 2131427381;
    public static final int resId03 = 2131427383;
    public static final int resId04 = 2131427386;
    public static final int resId05 = 2131427375;
    public static final int resId06 = 2131427380;
    public static final int resId07 = 2131427378;
    public static final int resId08 = 2131427384;
    public static final int resId09 = 2131427382;
    public static final int resId10 = 2131427376;
    public static final int resId11 = 2131427371;
    public static final int resId12 = 2131427385;
    public static final int resId13 = 2131427372;
    public static final int resId14 = 2131427377;
    public static final int resId15 = 2131427373;
    public static final int resId16 = 2131427374;

    // AnimatedMessageDialog's layout.
    public static final int DIALOG_LAYOUT = com.quavetia.qksjercts.R.layout.dialog_animated_message;
}
