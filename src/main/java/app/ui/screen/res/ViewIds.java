package app.ui.screen.res;

import com.quavetia.qksjercts.R;

public final class ViewIds {
    public static final int actionButton = R.id.actionButton;
    public static final int badge = R.id.badge;
    public static final int buttons = R.id.buttons;
    public static final int completionerror = R.id.completionerror;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentFrame = R.id.contentFrame;
    public static final int cover = R.id.cover;
    public static final int detail = R.id.detail;
    public static final int extraBox = R.id.extraBox;
    public static final int footerText = R.id.footerText;
    public static final int frameIcon = R.id.frameIcon;
    public static final int frameLabel = R.id.frameLabel;
    public static final int header = R.id.header;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int label = R.id.label;
    public static final int list = R.id.list;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondaryList = R.id.secondaryList;
    public static final int subtitle = R.id.subtitle;
    public static final int text = R.id.text;
    public static final int titleText = R.id.titleText;
    public static final int trailingIcon = R.id.trailingIcon;
    public static final int value = R.id.value;
}
