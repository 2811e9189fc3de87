/*
 * Collects int ids as static constants: a first group written as literal values and a second group
 * read from the generated R drawable class. The seven numbered group ids map in order to
 * file_type_1 through file_type_7, with one more for the remaining type.
 */
package app.ui.main.list;

public final class ResourceIds2 {

    /**
     * These literals are fixed at compile time and do not follow the R class, so they stay correct
     * only while the generated ids keep these exact values.
     */
    public static final int ctxCircle = 2131165476;
    public static final int playCircleFilledWhite = 2131165553;
    public static final int icDone = 2131165478;
    public static final int pauseCircleFilledWhite = 2131165529;

    public static final int getTile = 2131165486;
    public static final int speaker = 2131165554;

    public static final int icPauseButton = 2131165522;
    public static final int clear = 2131165471;
    public static final int check = 2131165477;
    public static final int cached = 2131165475;
    public static final int forward30 = 2131165489;
    public static final int pause = 2131165539;
    public static final int icWifi = 2131165479;
    public static final int autorenew = 2131165473;
    public static final int error = 2131165397;
    public static final int speakerBlack = 2131165495;
    public static final int menu = 2131165440;
    public static final int cellular = 2131165474;
    public static final int icStopButton = 2131165551;
    public static final int play = 2131165535;
    public static final int localTaxi = 2131165446;
    public static final int cloud = 2131165470;

    /**
     * Unlike the literals above, this and the following constants refer to R, so they track
     * regenerated ids.
     */
    public static final int DEFAULT_ICON = com.quavetia.qksjercts.R.drawable.dialog_icon;

    // File-type icons app.prironix.TextClassifier gives for a file name (row thumbnails of the result lists).
    public static final int firstGroupId = com.quavetia.qksjercts.R.drawable.file_type_1;
    public static final int secondGroupId = com.quavetia.qksjercts.R.drawable.file_type_2;
    public static final int thirdGroupId = com.quavetia.qksjercts.R.drawable.file_type_3;
    public static final int fourthGroupId = com.quavetia.qksjercts.R.drawable.file_type_4;
    public static final int fifthGroupId = com.quavetia.qksjercts.R.drawable.file_type_5;
    public static final int sixthGroupId = com.quavetia.qksjercts.R.drawable.file_type_6;
    public static final int seventhGroupId = com.quavetia.qksjercts.R.drawable.file_type_7;
    /**
     * Catch-all icon that goes with the seven numbered file-type drawables above.
     */
    public static final int defaultId = com.quavetia.qksjercts.R.drawable.file_type_other;
}
