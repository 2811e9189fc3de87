/*
 * When a crash is handled, copies the sections of a log file at a fixed path that mention this
 * app's package into a sink file, and sets a report mode for it. If no section matches, the copy
 * is deleted, and each file in a log directory whose name contains the package is stored in the
 * sink under a fixed prefix instead. A match in the first step skips that fallback. Errors in
 * either step are swallowed, so the crash path goes on.
 */
package app.crash.info;

import android.content.Context;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;
import app.core.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

public class CrashLogProcessor extends CrashHandler {

    public Context appContext;

    public CrashLogProcessor(Context context) {
        this.appContext = context;
    }

    @Override
    public void handle(CrashContext context, Thread thread, Throwable ex) {
        final String pkg = appContext.getPackageName();

        // If this file is absent, the copy step is skipped and needUpload stays false, which leads
        // to the directory fallback.
        File logFile = new File(StringDecoder.decode(""));
        boolean needUpload = false;
        if (logFile.exists()) {
            BufferedReader reader = null;
            FileWriter writer = null;
            try {
                File tmpFile = context.getSink().fileFor(StringDecoder.decode(""));
                // Set before reading, so the mode is recorded even when nothing matches and the
                // copy is later deleted.
                context.setReportMode(StringDecoder.decode(""), CrashContext.ReportMode.DEFAULT);

                reader = new BufferedReader(new FileReader(logFile));
                writer = new FileWriter(tmpFile);

                String line;
                boolean inTargetSection = false;
                String lastLine = "";
                // Copies each matching section for this package, one line behind, up to its end marker
                while ((line = reader.readLine()) != null) {
                    if (!inTargetSection) {
                        if (line.contains(StringDecoder.decode("")) && line.contains(pkg)) {
                            inTargetSection = true;
                            needUpload = true;
                        }
                    }

                    // Writes lastLine, not line, so each section starts with the line before the
                    // start match; if the match is the file's first line, an empty line is
                    // written.
                    if (inTargetSection) {
                        writer.write(lastLine + "\n");
                    }

                    // On an end match, the preceding line has already been written, so the end
                    // line follows it and closes the section; a line matching both start and end
                    // yields a two-line section.
                    if (inTargetSection && line.contains(StringDecoder.decode(""))) {
                        writer.write(line + "\n");
                        inTargetSection = false;
                    }

                    lastLine = line;
                }
                writer.flush();
                IoUtils.close(writer);
                IoUtils.close(reader);

                // Removes the empty copy when nothing matched, so only a real excerpt stays in the
                // sink.
                if (!needUpload && tmpFile.exists()) {
                    tmpFile.delete();
                }
            } catch (Throwable e) {
                // ignored
            }
        }

        // A match returns here even if a later write threw, so the directory files are stored only
        // when no section was found.
        if (needUpload) {
            return;
        }

        File dir = new File(StringDecoder.decode(""));
        if (dir.exists()) {
            File logDir = dir;
            File[] files = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    return name.contains(pkg);
                }
            });
            if (files != null) {
                for (File file : files) {
                    try {
                        String name = file.getName();
                        // The prefix is added only when missing, so a name never gets it twice.
                        if (!name.startsWith(StringDecoder.decode(""))) {
                            name = StringDecoder.decode("") + name;
                        }
                        context.getSink().store(name, file);
                        context.setReportMode(StringDecoder.decode(""), CrashContext.ReportMode.DEFAULT);
                    } catch (Throwable e) {
                        // ignored
                    }
                }
            }
        }
    }

    /**
     * False for null; otherwise true when the name starts with the same prefix handle adds.
     */
    public static boolean hasPrefix(String name) {
        return name != null && name.startsWith(StringDecoder.decode(""));
    }
}
