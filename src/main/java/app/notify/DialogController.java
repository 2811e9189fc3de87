package app.notify;

/** A dialog a plugin shows in place of the default one. */
public interface DialogController {
}
