package app.scan4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;

/** The facade's queue for the heavy scans (deep clean, APK, big file, duplicate file). */
@RunWith(RobolectricTestRunner.class)
public class ScanQueueTest {
    @After
    public void restore() {
        ScanSingletons.scanModule.scanning = false;
        ScanSingletons.scanModule.stopped = false;
        ScanController.Companion.api().getPendingListeners().clear();
        ScanController.Companion.reset();
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    /**
     * An APK scan asked for while the deep clean runs waits in the queue; a light scan finishing meanwhile
     * does not start it, and stopping it only takes it out of the queue, leaving the running deep clean alone.
     */
    @Test
    public void queuedHeavyScanWaitsForTheRunningOneAndIsStoppedInTheQueue() {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ScanApi api = ScanController.Companion.api();
        // The deep clean is running.
        ScanSingletons.scanModule.scanning = true;
        ScanSingletons.scanModule.stopped = false;

        ScanController.INSTANCE.scan(ScanType.APK, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) { }
        });
        assertTrue(api.getPendingListeners().containsKey(ScanType.APK));

        // A fast scan finishes while the deep clean still runs: the APK scan keeps waiting.
        api.getCleanCallback().onClean(ScanType.FAST_SCAN, new ArrayList<>(), false);
        assertFalse("APK scan started while the deep clean runs", api.isScanning(ScanType.APK));
        assertTrue(api.getPendingListeners().containsKey(ScanType.APK));

        ScanController.INSTANCE.stop(ScanType.APK);
        assertFalse("stopped APK scan still queued", api.getPendingListeners().containsKey(ScanType.APK));
        assertFalse("the running deep clean was stopped", ScanSingletons.scanModule.stopped);
    }
}
