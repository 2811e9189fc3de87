package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppEnv;
import app.crash.util.StringDecoder;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.prefs2.RemotePrefs;
import app.prefs3.PrefsStore;
import app.remote.binder.RemoteServiceLocator;
import app.sign.CacheFacade;
import app.startup.module.manager.ModuleManager;
import app.ui.main.list.ResourceIds3;
import app.ui.main.list.ThemeIds;
import defPackage.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    // The agreement flag, the prefs provider and the stored pay date are static: undone here.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        RemotePrefs.remove(AppEnv.getContext2(), PrefsStore.defaultFile, StringDecoder.decode(""));
        RemoteServiceLocator.providers.remove(RemotePrefs.PROVIDER);
    }

    // The main screen shows the reminder when the pay date is less than a day away.
    @Test
    public void mainScreenRemindsTheDayBeforeThePayDate() {
        Context ctx = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(ctx);
        ModuleManager.Companion.setup(ctx);
        RemotePrefs.register(ctx);
        CacheFacade.INSTANCE.setStartTime(System.currentTimeMillis() + 12 * 3_600_000L);

        Robolectric.buildActivity(MainActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog && dialog.isShowing());
        assertEquals(ctx.getString(ThemeIds.TITLE_STRING),
                ((TextView) dialog.findViewById(ResourceIds3.TITLE_VIEW)).getText().toString());
    }
}
