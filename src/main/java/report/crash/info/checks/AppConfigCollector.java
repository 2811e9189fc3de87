package report.crash.info.checks;

import android.os.Build;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

/** Records the device and system a report is made on. */
public class AppConfigCollector extends CrashHandler {

    @Override
    public void handle(CrashContext context, Thread thread, Throwable ex) {
        context.getPrefs().putString(StringDecoder.decode(""), Build.MODEL);
        context.getPrefs().putString(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
    }
}
