package app.ui.main.list;

/**
 * The view ids that LottieListBinding, RecyclerListBinding, RecyclerTextBinding2, RelativeImagesBinding, ShimmerListBinding look up.
 */
public final class ViewIds {
    // ItemAdapter's row.
    public static final int TITLE_ID = com.quavetia.qksjercts.R.id.title;
    public static final int SUBTITLE_ID = com.quavetia.qksjercts.R.id.subtitle;
    public static final int ICON_ID = com.quavetia.qksjercts.R.id.icon;
    public static final int PROGRESS_ID = com.quavetia.qksjercts.R.id.progress;
    public static final int badge = com.quavetia.qksjercts.R.id.badge;
    public static final int container = com.quavetia.qksjercts.R.id.container;
    public static final int first_image = com.quavetia.qksjercts.R.id.first_image;
    public static final int icon = com.quavetia.qksjercts.R.id.icon;
    public static final int lottie_animation = com.quavetia.qksjercts.R.id.lottie_animation;
    public static final int recycler_view = com.quavetia.qksjercts.R.id.recycler_view;
    public static final int second_image = com.quavetia.qksjercts.R.id.second_image;
    public static final int shimmer_bottom = com.quavetia.qksjercts.R.id.shimmer_bottom;
    public static final int shimmer_container = com.quavetia.qksjercts.R.id.shimmer_container;
    public static final int shimmer_image = com.quavetia.qksjercts.R.id.shimmer_image;
    public static final int shimmer_title = com.quavetia.qksjercts.R.id.shimmer_title;
    public static final int shimmer_top = com.quavetia.qksjercts.R.id.shimmer_top;
    public static final int status = com.quavetia.qksjercts.R.id.status;
    public static final int subtitle = com.quavetia.qksjercts.R.id.subtitle;
    public static final int time_text = com.quavetia.qksjercts.R.id.time_text;
    public static final int title = com.quavetia.qksjercts.R.id.title;
}
