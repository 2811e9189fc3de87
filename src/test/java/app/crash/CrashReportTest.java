package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache3.FileCache;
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

        Parcel parcel = Parcel.obtain();
        parcel.writeString(app.getDir("", 0).listFiles()[0].getAbsolutePath());
        parcel.setDataPosition(0);
        FileCache stored = FileCache.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("boom", stored.throwable.getMessage());
        assertEquals(MemoryDumper.formatBytes(Runtime.getRuntime().maxMemory()), stored.props.getString(""));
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
    }

    @Test
    public void anrFromTheMonitorIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, privateFiles(app));
        AnrInitializer.report(new Throwable("anr"));
        assertEquals(1, privateFiles(app));
    }
}
