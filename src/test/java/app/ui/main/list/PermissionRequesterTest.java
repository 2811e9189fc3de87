package app.ui.main.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ConfirmDialog;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.flag.FlagStoreImpl;
import defPackage.PreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    public Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(application);
        PreviewActivity.setCallback(null);
    }

    // The first request of the day asks in a dialog; a second one, the permission still missing,
    // opens the explainer with the pending action, and closing it drops the action unrun. The
    // prompt time and the agreement flag share the hidden prefs file and key in this build, so the
    // flag is cleared once the agreed screen is up.
    @Test
    public void asksOnceADayThenOpensTheExplainer() {
        KeptAgreement.keep(application);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        application.getSharedPreferences(FlagStoreImpl.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        boolean[] ran = new boolean[1];
        Function0<Unit> action = () -> { ran[0] = true; return Unit.INSTANCE; };
        PermissionRequester requester = new PermissionRequester(activity);

        requester.request(ResourceIds.TITLE_RES_ID, ResourceIds.TITLE_RES_ID, action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        requester.request(ResourceIds.TITLE_RES_ID, ResourceIds.TITLE_RES_ID, action);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertSame(action, PreviewActivity.getCallback());

        KeptAgreement.keep(application);
        // A rotation keeps the pending action for the new screen.
        Robolectric.buildActivity(PreviewActivity.class, started).setup().recreate();
        assertSame(action, PreviewActivity.getCallback());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
        preview.requireBinding().icon.performClick();
        assertTrue(preview.isFinishing());
        assertFalse(ran[0]);
    }
}
