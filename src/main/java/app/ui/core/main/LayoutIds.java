package app.ui.core.main;

/**
 * The layouts that CardBinding, DetailScreenBinding, ImageRowBinding, ListScreenBinding, LottieStateBinding, ProgressItemBinding, SimpleLayoutBinding look up.
 */
public final class LayoutIds {
    public static final int layoutCard = com.quavetia.qksjercts.R.layout.card;
    public static final int layoutDetail = com.quavetia.qksjercts.R.layout.detail_screen7;
    public static final int layoutImageRow = com.quavetia.qksjercts.R.layout.image_row;
    public static final int layoutListScreen = com.quavetia.qksjercts.R.layout.list_screen;
    public static final int layoutLottieState = com.quavetia.qksjercts.R.layout.lottie_state;
    public static final int layoutProgressItem = com.quavetia.qksjercts.R.layout.progress_item;
    public static final int layoutSimpleLayout = com.quavetia.qksjercts.R.layout.simple_layout;
}
