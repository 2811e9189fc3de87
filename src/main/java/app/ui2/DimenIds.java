package app.ui2;

public final class DimenIds {

    public static final int HEADER_HEIGHT = 2131165290;

    public static final int FOOTER_HEIGHT = 2131165292;
}
