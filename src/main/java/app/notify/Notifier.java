package app.notify;

/** Told when a notification has been posted. */
public interface Notifier {
    void onShow();

    /** Told when a plugin prompt is cancelled. */
    default void onCancel() {
    }

    /** Told when a plugin prompt's install button is tapped. */
    default void onInstall() {
    }
}
