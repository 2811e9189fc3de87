package app.ui;

/**
 * Layout ids of the app.ui bindings.
 */
public final class LayoutIds {
    // Rows of app.ui.items and app.ui.items.adapter.
    public static final int action = com.quavetia.qksjercts.R.layout.items_action;
    public static final int article = com.quavetia.qksjercts.R.layout.items_article;
    public static final int banner = com.quavetia.qksjercts.R.layout.items_banner;
    public static final int sectionGroup = com.quavetia.qksjercts.R.layout.section_group;
    public static final int sectionItem = com.quavetia.qksjercts.R.layout.section_item;
    public static final int frame = com.quavetia.qksjercts.R.layout.frame;
    public static final int appInfo = com.quavetia.qksjercts.R.layout.animated_list;
    public static final int listItem = com.quavetia.qksjercts.R.layout.list_item4;
    public static final int lottieCard = com.quavetia.qksjercts.R.layout.lottie_card;
    public static final int profile = com.quavetia.qksjercts.R.layout.profile;
    public static final int THEME = com.quavetia.qksjercts.R.layout.dialog_action;
    public static final int simpleList = com.quavetia.qksjercts.R.layout.simple_list;
}
