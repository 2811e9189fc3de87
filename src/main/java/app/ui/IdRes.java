package app.ui;

/**
 * The view ids that AnimatedListBinding, ListItemBinding, LottieCardBinding, ProfileBinding, SimpleListBinding look up.
 */
public final class IdRes {
    // Rows of app.ui.items and app.ui.items.adapter.
    public static final int actionButton = com.quavetia.qksjercts.R.id.actionButton;
    public static final int moreButton = com.quavetia.qksjercts.R.id.moreButton;
    public static final int image = com.quavetia.qksjercts.R.id.image;
    public static final int text = com.quavetia.qksjercts.R.id.text;
    public static final int label = com.quavetia.qksjercts.R.id.label;
    public static final int itemTitle = com.quavetia.qksjercts.R.id.itemTitle;
    public static final int itemSubtitle = com.quavetia.qksjercts.R.id.itemSubtitle;
    public static final int itemStatus = com.quavetia.qksjercts.R.id.itemStatus;
    public static final int itemAction = com.quavetia.qksjercts.R.id.itemAction;
    public static final int articleList = com.quavetia.qksjercts.R.id.articleList;
    public static final int headerContainer = com.quavetia.qksjercts.R.id.headerContainer;
    public static final int arrowIcon = com.quavetia.qksjercts.R.id.arrowIcon;
    public static final int placeholder = com.quavetia.qksjercts.R.id.placeholder;
    public static final int progress = com.quavetia.qksjercts.R.id.progress;
    public static final int actionBar = com.quavetia.qksjercts.R.id.actionBar;
    public static final int actionsLayout = com.quavetia.qksjercts.R.id.actionsLayout;
    public static final int animationView = com.quavetia.qksjercts.R.id.animationView;
    public static final int avatar = com.quavetia.qksjercts.R.id.avatar;
    public static final int badge = com.quavetia.qksjercts.R.id.badge;
    public static final int badgeIcon = com.quavetia.qksjercts.R.id.badgeIcon;
    public static final int bio = com.quavetia.qksjercts.R.id.bio;
    public static final int bottomBar = com.quavetia.qksjercts.R.id.bottomBar;
    public static final int caption = com.quavetia.qksjercts.R.id.caption;
    public static final int cardLayout = com.quavetia.qksjercts.R.id.cardLayout;
    public static final int container = com.quavetia.qksjercts.R.id.container;
    public static final int contentLayout = com.quavetia.qksjercts.R.id.contentLayout;
    public static final int fifthText = com.quavetia.qksjercts.R.id.fifthText;
    public static final int firstText = com.quavetia.qksjercts.R.id.firstText;
    public static final int footer = com.quavetia.qksjercts.R.id.footer;
    public static final int fourthText = com.quavetia.qksjercts.R.id.fourthText;
    public static final int header = com.quavetia.qksjercts.R.id.header;
    public static final int icon = com.quavetia.qksjercts.R.id.icon;
    public static final int imageView = com.quavetia.qksjercts.R.id.imageView;
    public static final int lottie = com.quavetia.qksjercts.R.id.lottie;
    public static final int lottieView = com.quavetia.qksjercts.R.id.lottieView;
    public static final int name = com.quavetia.qksjercts.R.id.name;
    public static final int recycler = com.quavetia.qksjercts.R.id.recycler;
    public static final int recyclerView = com.quavetia.qksjercts.R.id.recyclerView;
    public static final int secondText = com.quavetia.qksjercts.R.id.secondText;
    public static final int statsLayout = com.quavetia.qksjercts.R.id.statsLayout;
    public static final int subtitle = com.quavetia.qksjercts.R.id.subtitle;
    public static final int textOne = com.quavetia.qksjercts.R.id.textOne;
    public static final int thirdText = com.quavetia.qksjercts.R.id.thirdText;
    public static final int title = com.quavetia.qksjercts.R.id.title;
}
