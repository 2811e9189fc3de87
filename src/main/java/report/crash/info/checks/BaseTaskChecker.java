package report.crash.info.checks;

import android.content.Context;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

/** Records which patch and which stored crash file a report is made from. */
public class BaseTaskChecker extends CrashHandler {

    public interface InfoItem {
        String getName();

        String getVersion();

        String getFileName();

        String getBuildId();
    }

    public final Context context;
    public final InfoItem info;

    public BaseTaskChecker(Context context, InfoItem info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void handle(CrashContext context, Thread thread, Throwable ex) {
        CrashContext.PrefsStore prefs = context.getPrefs();
        prefs.putString(StringDecoder.decode(""), info.getName());
        prefs.putString(StringDecoder.decode(""), info.getVersion());
        prefs.putString(StringDecoder.decode(""), info.getBuildId());
        prefs.putString(StringDecoder.decode(""), info.getFileName());
    }
}
