package app.core.main.ui;

/**
 * The view ids that CardViewBinding look up.
 */
public final class Strings2 {
    public static final int animationView = com.quavetia.qksjercts.R.id.animationView;
    public static final int button = com.quavetia.qksjercts.R.id.button;
    public static final int constraintOne = com.quavetia.qksjercts.R.id.constraintOne;
    public static final int dialogMenuId = com.quavetia.qksjercts.R.id.dialogMenuId;
    public static final int drawableIcon02 = com.quavetia.qksjercts.R.id.drawableIcon02;
    public static final int drawableIcon03 = com.quavetia.qksjercts.R.id.drawableIcon03;
    public static final int drawableIcon13 = com.quavetia.qksjercts.R.id.drawableIcon13;
    public static final int drawableIcon15 = com.quavetia.qksjercts.R.id.drawableIcon15;
    public static final int drawableIcon26 = com.quavetia.qksjercts.R.id.drawableIcon26;
    public static final int drawableIcon34 = com.quavetia.qksjercts.R.id.drawableIcon34;
    public static final int frameOne = com.quavetia.qksjercts.R.id.frameOne;
    public static final int frameThree = com.quavetia.qksjercts.R.id.frameThree;
    public static final int frameTwo = com.quavetia.qksjercts.R.id.frameTwo;
    public static final int iconEight = com.quavetia.qksjercts.R.id.iconEight;
    public static final int iconFive = com.quavetia.qksjercts.R.id.iconFive;
    public static final int iconSeven = com.quavetia.qksjercts.R.id.iconSeven;
    public static final int iconThree = com.quavetia.qksjercts.R.id.iconThree;
    public static final int iconTwo = com.quavetia.qksjercts.R.id.iconTwo;
    public static final int layoutFive = com.quavetia.qksjercts.R.id.layoutFive;
    public static final int layoutFour = com.quavetia.qksjercts.R.id.layoutFour;
    public static final int layoutOne = com.quavetia.qksjercts.R.id.layoutOne;
    public static final int layoutThree = com.quavetia.qksjercts.R.id.layoutThree;
    public static final int layoutTwo = com.quavetia.qksjercts.R.id.layoutTwo;
    public static final int textEleven = com.quavetia.qksjercts.R.id.textEleven;
    public static final int textFive = com.quavetia.qksjercts.R.id.textFive;
    public static final int textFour = com.quavetia.qksjercts.R.id.textFour;
    public static final int textNine = com.quavetia.qksjercts.R.id.textNine;
    public static final int textOne = com.quavetia.qksjercts.R.id.textOne;
    public static final int textSix = com.quavetia.qksjercts.R.id.textSix;
    public static final int textTen = com.quavetia.qksjercts.R.id.textTen;
    public static final int textThirteen = com.quavetia.qksjercts.R.id.textThirteen;
    public static final int textThree = com.quavetia.qksjercts.R.id.textThree;
    public static final int textTwelve = com.quavetia.qksjercts.R.id.textTwelve;
    public static final int viewFive = com.quavetia.qksjercts.R.id.viewFive;
    public static final int viewFour = com.quavetia.qksjercts.R.id.viewFour;
    public static final int viewOne = com.quavetia.qksjercts.R.id.viewOne;
    public static final int viewTwo = com.quavetia.qksjercts.R.id.viewTwo;
}
