package app.ui.ui.startup3;

/**
 * The layouts that ImageProgressTextBinding, ImageTextBinding, ImageTextPairBinding, PairLayoutBinding, ProgressTextBinding, SingleLayoutBinding look up.
 */
public final class LayoutIds {
    public static final int imageProgressTextLayout = com.quavetia.qksjercts.R.layout.image_progress_text;
    public static final int imageTextLayout = com.quavetia.qksjercts.R.layout.image_text;
    public static final int imageTextPairLayout = com.quavetia.qksjercts.R.layout.image_text_pair;
    public static final int pairLayout = com.quavetia.qksjercts.R.layout.pair_layout;
    public static final int progressTextLayout = com.quavetia.qksjercts.R.layout.progress_text;
    public static final int singleLayout = com.quavetia.qksjercts.R.layout.single_layout;
}
