package app.main.ui.page;

/**
 * The layouts that PageItemBinding look up.
 */
public final class Layouts {
    public static final int layoutItem = com.quavetia.qksjercts.R.layout.page_item;
}
