package app.core.base.ui;

/** The view the charge diary looks up. */
public final class ViewIds {
    public static final int chargeDiaryList = com.quavetia.qksjercts.R.id.chargeDiaryList;
}
