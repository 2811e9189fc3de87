package app.ui.core.main;

/**
 * The view ids that CardBinding, DetailScreenBinding, ImageRowBinding, ListScreenBinding, LottieStateBinding, ProgressItemBinding look up.
 */
public final class ViewIds {
    public static final int closeButtonId = com.quavetia.qksjercts.R.id.closeButtonId;
    public static final int recyclerViewId = com.quavetia.qksjercts.R.id.recyclerViewId;
    public static final int captionId = com.quavetia.qksjercts.R.id.captionId;
    public static final int cardImageId = com.quavetia.qksjercts.R.id.cardImageId;
    public static final int cardSubtitleId = com.quavetia.qksjercts.R.id.cardSubtitleId;
    public static final int cardTitleId = com.quavetia.qksjercts.R.id.cardTitleId;
    public static final int detailImageId = com.quavetia.qksjercts.R.id.detailImageId;
    public static final int detailRecyclerId = com.quavetia.qksjercts.R.id.detailRecyclerId;
    public static final int detailRootId = com.quavetia.qksjercts.R.id.detailRootId;
    public static final int detailSectionId = com.quavetia.qksjercts.R.id.detailSectionId;
    public static final int detailTextId = com.quavetia.qksjercts.R.id.detailTextId;
    public static final int extraTextId = com.quavetia.qksjercts.R.id.extraTextId;
    public static final int firstImageId = com.quavetia.qksjercts.R.id.firstImageId;
    public static final int footerId = com.quavetia.qksjercts.R.id.footerId;
    public static final int imageId = com.quavetia.qksjercts.R.id.imageId;
    public static final int labelId = com.quavetia.qksjercts.R.id.labelId;
    public static final int listFrameId = com.quavetia.qksjercts.R.id.listFrameId;
    public static final int listRecyclerId = com.quavetia.qksjercts.R.id.listRecyclerId;
    public static final int listRootId = com.quavetia.qksjercts.R.id.listRootId;
    public static final int listSectionId = com.quavetia.qksjercts.R.id.listSectionId;
    public static final int lottieContainerId = com.quavetia.qksjercts.R.id.lottieContainerId;
    public static final int lottieId = com.quavetia.qksjercts.R.id.lottieId;
    public static final int progressBarId = com.quavetia.qksjercts.R.id.progressBarId;
    public static final int progressFooterId = com.quavetia.qksjercts.R.id.progressFooterId;
    public static final int progressIconId = com.quavetia.qksjercts.R.id.progressIconId;
    public static final int secondImageId = com.quavetia.qksjercts.R.id.secondImageId;
    public static final int stateViewId = com.quavetia.qksjercts.R.id.stateViewId;
    public static final int subtitleId = com.quavetia.qksjercts.R.id.subtitleId;
    public static final int textId = com.quavetia.qksjercts.R.id.textId;
    public static final int titleId = com.quavetia.qksjercts.R.id.titleId;
}
