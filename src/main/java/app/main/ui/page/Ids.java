package app.main.ui.page;

/**
 * The view ids that PageItemBinding look up.
 */
public final class Ids {
    public static final int dividerId = com.quavetia.qksjercts.R.id.dividerId;
    public static final int subtitleId = com.quavetia.qksjercts.R.id.subtitleId;
    public static final int titleId = com.quavetia.qksjercts.R.id.titleId;
    public static final int valueId = com.quavetia.qksjercts.R.id.valueId;
}
