package app.crash.sdk.common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.cache.text.TaskRunner;
import app.crash.sdk.common.internal.process.CrashReport;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    private static void drainTaskRunner() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.getInstance().execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void localCrashUploadSendsTheTwentyNewestToTheUploadFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.instance = null;
        AppConfig config = AppConfig.init(1004, context, true, null, null, null);
        config.disableUpload();
        for (int i = 0; i < 25; i++) {
            CrashReport report = CrashReport.of(1004, "main", Thread.currentThread(), new IllegalStateException("crash " + i));
            report.time = 1000L + i;
            config.addReport(report);
        }
        assertEquals(25, config.store.getCrashList().size());

        config.uploadLocalCrash(0);
        drainTaskRunner();

        File[] uploaded = new File(context.getFilesDir(), "crash_sdk/upload").listFiles();
        assertEquals(20, uploaded.length);
        List<CrashReport> left = config.store.getCrashList();
        assertEquals(5, left.size());
        for (CrashReport report : left) {
            assertTrue(report.time < 1005L);
        }
        assertFalse(config.isUploading());
    }

    // init hands its uploader on: the host's uploader takes the crash, none goes to the folder.
    @Test
    public void localCrashGoesToTheUploaderGivenToInit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.instance = null;
        List<CrashReport> sent = new CopyOnWriteArrayList<>();
        AppConfig config = AppConfig.init(1004, context, true, null, sent::add, null);
        config.disableUpload();
        config.addReport(CrashReport.of(1004, "main", Thread.currentThread(), new IllegalStateException("crash")));

        config.uploadLocalCrash(0);
        drainTaskRunner();

        assertEquals(1, sent.size());
        assertFalse(new File(context.getFilesDir(), "crash_sdk/upload").exists());
        assertTrue(config.store.getCrashList().isEmpty());
    }
}
