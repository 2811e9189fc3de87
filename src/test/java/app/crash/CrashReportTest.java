package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.cache3.FileCache;
import app.core.IoUtils;
import app.crash.info.CrashHandlerWrapper;
import app.crash.info.MemoryDumper;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private static int privateFiles(Application app) {
        return app.getDir("", 0).listFiles().length;
    }

    @Test
    public void uncaughtCrashIsCollectedAndWrittenToThePrivateFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();

        File[] stored = app.getDir("", 0).listFiles();
        assertEquals(1, stored.length);
        assertTrue(IoUtils.readFile(stored[0]).startsWith("java.lang.IllegalStateException: boom"));

        FileCache cache = null;
        for (File f : app.getFilesDir().listFiles()) {
            if (f.isFile()) {
                Parcel parcel = Parcel.obtain();
                parcel.writeString(f.getAbsolutePath());
                parcel.setDataPosition(0);
                cache = FileCache.CREATOR.createFromParcel(parcel);
                parcel.recycle();
            }
        }
        assertEquals("boom", cache.throwable.getMessage());
        assertEquals(MemoryDumper.formatBytes(Runtime.getRuntime().maxMemory()), cache.props.getString(""));
    }

    @Test
    public void crashAFilterAcceptsIsNotRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandlerWrapper wrapper = new CrashHandlerWrapper();
        wrapper.filter = new CrashFilter() {
            public boolean accept(Thread t, Throwable e) {
                return e instanceof SecurityException;
            }

            public void reset() {
            }
        };
        CrashHandler.Reporter reporter = new CrashHandler.Reporter(app, new CrashHandler[]{wrapper}, null);
        assertNull(reporter.record(Thread.currentThread(), new SecurityException()));
        assertEquals(0, privateFiles(app));
        assertTrue(reporter.record(Thread.currentThread(), new RuntimeException()).targetFile.exists());
        assertEquals(1, privateFiles(app));
    }

    @Test
    public void crashFolderDropsCrashesOlderThanFiveDaysAndKeepsTen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis() / 1000;
        new File(app.getDir("", 0), "1000").createNewFile();
        for (int i = 1; i <= 12; i++) {
            new File(app.getDir("", 0), String.valueOf(now - 100 * i)).createNewFile();
        }
        new CrashHandler.Reporter(app, new CrashHandler[0], null).record(Thread.currentThread(), new Error());
        assertEquals(10, privateFiles(app));
        assertFalse(new File(app.getDir("", 0), "1000").exists());
    }

    @Test
    public void anrFromTheMonitorIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, privateFiles(app));
        AnrInitializer.report(new Throwable("anr"));
        assertEquals(1, privateFiles(app));
    }
}
