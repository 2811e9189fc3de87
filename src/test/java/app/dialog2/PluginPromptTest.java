package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.plugin.info.PluginInfo;

@RunWith(RobolectricTestRunner.class)
public class PluginPromptTest {

    // The built-in plugin's prompt shows its title; closing it reaches the caller's cancel
    // listener through the dismiss report (addOnDismiss keeps its listener).
    @Test
    public void dismissingThePromptReachesTheCancelListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginInfo info = new PluginInfo();
        info.title = "Plugin";
        info.positiveText = "Install";
        info.packageName = "com.example.plugin";
        info.builtIn = true;
        List<String> calls = new ArrayList<>();

        Dialog dialog = AppInfoProvider.showDialog(activity, info, "host",
                context -> calls.add("install"), context -> calls.add("cancel"));
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel"), calls);
    }
}
