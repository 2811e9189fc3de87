package app.crash.sdk.common.internal.process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

/** One recorded crash; reports sort by time, oldest first, and are kept as properties files. */
public final class CrashReport implements Comparable<CrashReport> {
    public long time;
    public int type;
    public boolean nativeCrash;
    public String process;
    public String thread;
    public String message;
    public String stack;
    public String device;
    public long uptime;

    public static CrashReport of(int type, String process, Thread thread, Throwable throwable) {
        CrashReport report = new CrashReport();
        report.time = System.currentTimeMillis();
        report.type = type;
        report.process = process;
        report.thread = thread != null ? thread.getName() : "";
        report.message = String.valueOf(throwable);
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        report.stack = stack.toString();
        return report;
    }

    public String fileName() {
        return time + "_" + type + ".crash";
    }

    public void save(File file) throws java.io.IOException {
        Properties p = new Properties();
        p.setProperty("time", String.valueOf(time));
        p.setProperty("type", String.valueOf(type));
        p.setProperty("native", String.valueOf(nativeCrash));
        p.setProperty("process", String.valueOf(process));
        p.setProperty("thread", String.valueOf(thread));
        p.setProperty("message", String.valueOf(message));
        p.setProperty("stack", String.valueOf(stack));
        p.setProperty("device", String.valueOf(device));
        p.setProperty("uptime", String.valueOf(uptime));
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        }
    }

    public static CrashReport load(File file) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
            CrashReport report = new CrashReport();
            report.time = Long.parseLong(p.getProperty("time", "0"));
            report.type = Integer.parseInt(p.getProperty("type", "0"));
            report.nativeCrash = Boolean.parseBoolean(p.getProperty("native"));
            report.process = p.getProperty("process");
            report.thread = p.getProperty("thread");
            report.message = p.getProperty("message");
            report.stack = p.getProperty("stack");
            report.device = p.getProperty("device");
            report.uptime = Long.parseLong(p.getProperty("uptime", "0"));
            return report;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int compareTo(CrashReport other) {
        return Long.compare(time, other.time);
    }
}
