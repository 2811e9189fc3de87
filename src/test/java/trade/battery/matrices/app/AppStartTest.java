package trade.battery.matrices.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.quavetia.qksjercts.TinkerApplicationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.FragmentProvider;
import app.core.common.ui.AppConfigView;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;
import core.process.info.util.ProcessInfoKt;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestGatesActivitiesUntilAgreement() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TinkerApplicationImpl);
        assertTrue(ProcessInfoKt.isMainProcess());

        // Before agreement an activity that is not allowed is finished as it starts.
        assertFalse(FlagStore.PROVIDER.get().isEnabled(application));
        assertTrue(Robolectric.buildActivity(Activity.class).create().get().isFinishing());

        KeptAgreement.keep(application);
        ModuleManager.Companion.setup(application);
        assertFalse(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
    }

    @Test
    public void attributionModeIsStoredOnceAndHeardOnChange() {
        Application application = RuntimeEnvironment.getApplication();
        AppConfigView store = AppConfigView.Instance.get();
        assertNull(store.getMode(application));
        Naturalness[] heard = new Naturalness[1];
        int[] calls = new int[1];
        store.listeners.add(mode -> {
            heard[0] = mode;
            calls[0]++;
            return kotlin.Unit.INSTANCE;
        });
        store.show(application, Naturalness.UNNATURAL);
        store.show(application, Naturalness.UNNATURAL);
        assertEquals(Naturalness.UNNATURAL, store.getMode(application));
        assertEquals(Naturalness.UNNATURAL, heard[0]);
        assertEquals(1, calls[0]);
    }

    @Test
    public void lookingUpAServiceNobodyRegisteredThrows() {
        assertThrows(ServiceRegistry.ServiceNotRegisteredException.class, FragmentProvider.LOOKUP::get);
    }
}
