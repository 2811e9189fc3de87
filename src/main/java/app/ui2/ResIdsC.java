/*
 * Mixes two literal integer ids with two layout ids read from the generated R class, so only the
 * R-based ones follow regenerated resources.
 */
package app.ui2;

public final class ResIdsC {

    public static final int ICON_SMALL = 2131427363;

    public static final int ICON_LARGE = 2131427365;

    public static final int LAYOUT_TIP = com.quavetia.qksjercts.R.layout.dialog_tip;

    // WebViewBinding's layout.
    public static final int LAYOUT_WEB = com.quavetia.qksjercts.R.layout.web_view;
}
