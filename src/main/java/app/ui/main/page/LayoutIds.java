package app.ui.main.page;

/**
 * The layouts that DetailBinding, DividedItemBinding, ListItemBinding look up.
 */
public final class LayoutIds {
    public static final int layoutDetail = com.quavetia.qksjercts.R.layout.detail;
    public static final int layoutDividedItem = com.quavetia.qksjercts.R.layout.divided_item;
    public static final int layoutListItem = com.quavetia.qksjercts.R.layout.list_item;
}
