package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ChoiceDialog;
import app.flag.FlagStore;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    // The agreement flag and the screen's stored callback are static: undone here.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        PermissionActivity.callback = null;
    }

    // Opened by its navigator with the caller's callback kept; the action shows the usage-access
    // prompt, close finishes. (The granted check after settings asks for a hidden service name.)
    @Test
    public void actionShowsThePromptAndCloseFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        FlagStore.PROVIDER.get().enable(app);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        kotlin.jvm.functions.Function0<kotlin.Unit> done = () -> kotlin.Unit.INSTANCE;
        PermissionActivity.navigator.start(from, 1, 22, done);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(done, PermissionActivity.callback);

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        activity.requireBinding().actionText.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ChoiceDialog && prompt.isShowing());

        activity.requireBinding().closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
