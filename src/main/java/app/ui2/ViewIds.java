/*
 * Collects view ids. The first six are integer literals, and the tip dialog and web view ids are
 * read from the generated R class, so those follow layout edits.
 */
package app.ui2;

public final class ViewIds {

    /**
     * Literals stay fixed when R is regenerated, even if the ids R assigns change.
     */
    public static final int CONTAINER = 2131231529;
    public static final int ITEM_TITLE = 2131231617;
    public static final int BUTTON_ACCEPT = 2131230982;
    public static final int BUTTON_REJECT = 2131231052;
    public static final int BUTTON_DETAIL = 2131231053;
    public static final int LABEL = 2131231435;

    // The tip dialog's views.
    public static final int ICON_VIEW = com.quavetia.qksjercts.R.id.tipIconView;
    public static final int MESSAGE = com.quavetia.qksjercts.R.id.tipMessage;
    public static final int ICON = com.quavetia.qksjercts.R.id.tipIcon;

    // WebViewBinding's views.
    public static final int EMPTY_VIEW = com.quavetia.qksjercts.R.id.webEmptyView;
    public static final int TOP_BAR = com.quavetia.qksjercts.R.id.webTopBar;
    public static final int WEB_VIEW = com.quavetia.qksjercts.R.id.webView;
}
