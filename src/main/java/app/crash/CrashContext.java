package app.crash;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * What a crash handler is handed to record a crash into: named values and data, files, and how each
 * named part is reported.
 */
public interface CrashContext extends Serializable {

    /** PRIMARY, SECONDARY, BOTH and COMBINED reuse a part sent before; the others always send it. */
    enum ReportMode { PRIMARY, SECONDARY, BOTH, COMBINED, DEFAULT, DUMP }

    interface PrefsStore extends Serializable {
        void putString(String key, String value);

        void putText(String key, String data);

        void putStream(String key, InputStream data);

        void putFile(String key, File data) throws FileNotFoundException;

        byte[] getBytes(String key);
    }

    interface Sink extends Serializable {
        void store(String filename, File src) throws IOException;

        File fileFor(String filename);
    }

    PrefsStore getPrefs();

    Sink getSink();

    void setReportMode(String prefix, ReportMode mode);
}
