package app.ui2;

public final class DimenIds {

    public static final int HEADER_HEIGHT = 2131165290;

    public static final int FOOTER_HEIGHT = 2131165292;

    // The tip dialog's own icon: shown when the caller gives none.
    public static final int NO_ICON = com.quavetia.qksjercts.R.drawable.dialog_icon;
}
