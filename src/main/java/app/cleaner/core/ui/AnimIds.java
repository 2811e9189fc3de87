package app.cleaner.core.ui;

public final class AnimIds {
    public static final int drawableStart = android.R.anim.fade_out;
}
