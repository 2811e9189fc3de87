package app.notify;

/** Told when a notification has been posted. */
public interface Notifier {
    void onShow();
}
