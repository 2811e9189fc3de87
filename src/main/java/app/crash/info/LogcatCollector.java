/*
 * Starts an external process built from six decoded arguments and stores that process's standard
 * output stream in the crash prefs under a decoded key. Any failure to start the process or store
 * its output is swallowed.
 */
package app.crash.info;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

public class LogcatCollector extends CrashHandler {

    @Override
    public void handle(CrashContext context, Thread t, Throwable e) {
        List<String> args = new ArrayList<>();
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));

        try {
            Process process = Runtime.getRuntime().exec(args.toArray(new String[args.size()]));
            InputStream is = process.getInputStream();
            // The stream is passed on unread, and the process is not waited on. Consuming the
            // output is left to putStream.
            context.getPrefs().putStream(StringDecoder.decode(""), is);
        } catch (Throwable ignored) {
        }
    }
}
