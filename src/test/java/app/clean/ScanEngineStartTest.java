package app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class ScanEngineStartTest {
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    /** Keeping the privacy agreement starts the scan engine with this app (SdkInitializer -> initApp). */
    @Test
    public void agreementStartsTheEngineWithThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotSame(app, ScanController.Companion.getApplication());

        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);

        assertTrue(ScanController.Companion.isInitialized());
        assertSame(app, ScanController.Companion.getApplication());
        assertEquals(app.getPackageName(), ScanController.Companion.getAppId());
    }
}
