/*
 * Forwards debug, warn, error and stack-trace calls to a pluggable Printer held in one static
 * field. While no Printer is set, every call does nothing.
 */
package app.ui.anim;

public class Logger {

    /**
     * Shared by all threads and callers: assigning it reroutes all later log calls, and setting it
     * to null turns logging off.
     */
    public static Logger.Printer printer;

    public static void debug(String tag, String format, Object... args) {
        // Reading the field once into a local means a concurrent reset to null between the check
        // and the call cannot cause a NullPointerException.
        Logger.Printer current = printer;
        if (current != null)
            current.d(tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        Logger.Printer current = printer;
        if (current != null)
            current.w(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        Logger.Printer current = printer;
        if (current != null)
            current.e(tag, format, args);
    }

    public static void printErrStackTrace( String tag,  Throwable tr,  String format,  Object... args) {
        Logger.Printer current = printer;
        if (current != null)
            current.printErrStackTrace(tag,tr,format,args);
    }

    public interface Printer {
        void d(String tag, String format, Object... args);

        void e(String tag, String format, Object... args);

        void printErrStackTrace(String tag,  Throwable tr,  String format,  Object... args);

        void w(String tag, String format, Object... args);
    }
}
