package app.notify.image;

/** A notifier a plugin is asked about before its notification is shown. */
public interface BaseNotifier {
}
