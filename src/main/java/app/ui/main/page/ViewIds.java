package app.ui.main.page;

/**
 * The view ids that DetailBinding, DividedItemBinding, ListItemBinding look up.
 */
public final class ViewIds {
    public static final int backgroundView = com.quavetia.qksjercts.R.id.backgroundView;
    public static final int bottomLine = com.quavetia.qksjercts.R.id.bottomLine;
    public static final int captionText = com.quavetia.qksjercts.R.id.captionText;
    public static final int closeImage = com.quavetia.qksjercts.R.id.closeImage;
    public static final int contentLayout = com.quavetia.qksjercts.R.id.contentLayout;
    public static final int countText = com.quavetia.qksjercts.R.id.countText;
    public static final int dateLayout = com.quavetia.qksjercts.R.id.dateLayout;
    public static final int dateText = com.quavetia.qksjercts.R.id.dateText;
    public static final int descriptionText = com.quavetia.qksjercts.R.id.descriptionText;
    public static final int detailText = com.quavetia.qksjercts.R.id.detailText;
    public static final int dividerBottom = com.quavetia.qksjercts.R.id.dividerBottom;
    public static final int dividerMiddle = com.quavetia.qksjercts.R.id.dividerMiddle;
    public static final int dividerTop = com.quavetia.qksjercts.R.id.dividerTop;
    public static final int extraText = com.quavetia.qksjercts.R.id.extraText;
    public static final int footerLayout = com.quavetia.qksjercts.R.id.footerLayout;
    public static final int footerText = com.quavetia.qksjercts.R.id.footerText;
    public static final int frameOne = com.quavetia.qksjercts.R.id.frameOne;
    public static final int frameThree = com.quavetia.qksjercts.R.id.frameThree;
    public static final int frameTwo = com.quavetia.qksjercts.R.id.frameTwo;
    public static final int headerLayout = com.quavetia.qksjercts.R.id.headerLayout;
    public static final int hintText = com.quavetia.qksjercts.R.id.hintText;
    public static final int iconImage = com.quavetia.qksjercts.R.id.iconImage;
    public static final int infoText = com.quavetia.qksjercts.R.id.infoText;
    public static final int itemLayout = com.quavetia.qksjercts.R.id.itemLayout;
    public static final int itemText = com.quavetia.qksjercts.R.id.itemText;
    public static final int labelText = com.quavetia.qksjercts.R.id.labelText;
    public static final int leftImage = com.quavetia.qksjercts.R.id.leftImage;
    public static final int linearLayout = com.quavetia.qksjercts.R.id.linearLayout;
    public static final int linkText = com.quavetia.qksjercts.R.id.linkText;
    public static final int noteText = com.quavetia.qksjercts.R.id.noteText;
    public static final int overlayView = com.quavetia.qksjercts.R.id.overlayView;
    public static final int placeholderView = com.quavetia.qksjercts.R.id.placeholderView;
    public static final int progressBar = com.quavetia.qksjercts.R.id.progressBar;
    public static final int ratingText = com.quavetia.qksjercts.R.id.ratingText;
    public static final int ratingView = com.quavetia.qksjercts.R.id.ratingView;
    public static final int recyclerView = com.quavetia.qksjercts.R.id.recyclerView;
    public static final int rightImage = com.quavetia.qksjercts.R.id.rightImage;
    public static final int scrollView = com.quavetia.qksjercts.R.id.scrollView;
    public static final int sectionTitle = com.quavetia.qksjercts.R.id.sectionTitle;
    public static final int spacerView = com.quavetia.qksjercts.R.id.spacerView;
    public static final int statusText = com.quavetia.qksjercts.R.id.statusText;
    public static final int subtitleText = com.quavetia.qksjercts.R.id.subtitleText;
    public static final int thumbImage = com.quavetia.qksjercts.R.id.thumbImage;
    public static final int timeText = com.quavetia.qksjercts.R.id.timeText;
    public static final int titleText = com.quavetia.qksjercts.R.id.titleText;
    public static final int valueText = com.quavetia.qksjercts.R.id.valueText;
}
