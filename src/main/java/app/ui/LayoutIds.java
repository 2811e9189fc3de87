package app.ui;

/**
 * Layout ids of the app.ui bindings.
 */
public final class LayoutIds {
    public static final int frame = com.quavetia.qksjercts.R.layout.frame;
    public static final int appInfo = com.quavetia.qksjercts.R.layout.animated_list;
    public static final int listItem = com.quavetia.qksjercts.R.layout.list_item4;
    public static final int lottieCard = com.quavetia.qksjercts.R.layout.lottie_card;
    public static final int profile = com.quavetia.qksjercts.R.layout.profile;
    public static final int THEME = com.quavetia.qksjercts.R.layout.dialog_action;
    public static final int simpleList = com.quavetia.qksjercts.R.layout.simple_list;
}
