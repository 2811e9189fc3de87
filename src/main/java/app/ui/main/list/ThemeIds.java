package app.ui.main.list;

/**
 * Strings of the main list screens: the pay-date reminder's title and message.
 */
public final class ThemeIds {
    public static final int TITLE_STRING = com.quavetia.qksjercts.R.string.pay_reminder_title;
    public static final int MESSAGE_STRING = com.quavetia.qksjercts.R.string.pay_reminder_message;
}
