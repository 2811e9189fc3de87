package app.ui;

/**
 * Layout ids of the app.ui bindings.
 */
public final class LayoutIds {
    public static final int frame = com.quavetia.qksjercts.R.layout.frame;
}
