package app.ui.ui.startup3;

/**
 * The view ids that ImageProgressTextBinding, ImageTextBinding, ImageTextPairBinding, PairLayoutBinding, ProgressTextBinding look up.
 */
public final class ViewIds {
    public static final int bottomPanel = com.quavetia.qksjercts.R.id.bottomPanel;
    public static final int caption = com.quavetia.qksjercts.R.id.caption;
    public static final int column = com.quavetia.qksjercts.R.id.column;
    public static final int container = com.quavetia.qksjercts.R.id.container;
    public static final int detail = com.quavetia.qksjercts.R.id.detail;
    public static final int detailText = com.quavetia.qksjercts.R.id.detailText;
    public static final int extra = com.quavetia.qksjercts.R.id.extra;
    public static final int footer = com.quavetia.qksjercts.R.id.footer;
    public static final int frame = com.quavetia.qksjercts.R.id.frame;
    public static final int icon = com.quavetia.qksjercts.R.id.icon;
    public static final int image = com.quavetia.qksjercts.R.id.image;
    public static final int imageView = com.quavetia.qksjercts.R.id.imageView;
    public static final int loadingBar = com.quavetia.qksjercts.R.id.loadingBar;
    public static final int pairImage = com.quavetia.qksjercts.R.id.pairImage;
    public static final int pairLayout = com.quavetia.qksjercts.R.id.pairLayout;
    public static final int pairText = com.quavetia.qksjercts.R.id.pairText;
    public static final int progressBar = com.quavetia.qksjercts.R.id.progressBar;
    public static final int rightPanel = com.quavetia.qksjercts.R.id.rightPanel;
    public static final int subtitle = com.quavetia.qksjercts.R.id.subtitle;
    public static final int subtitleText = com.quavetia.qksjercts.R.id.subtitleText;
    public static final int text = com.quavetia.qksjercts.R.id.text;
    public static final int title = com.quavetia.qksjercts.R.id.title;
    public static final int titleText = com.quavetia.qksjercts.R.id.titleText;
}
