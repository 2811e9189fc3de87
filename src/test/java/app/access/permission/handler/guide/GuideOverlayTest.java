package app.access.permission.handler.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.tbu.lib.permission.PermissionCheckActivity;
import com.tbu.lib.permission.ui.PermissionGuideActivity;
import com.tbu.lib.permission.ui.internal.view.GuideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import app.access.permission.handler.ForwardingCallback;
import app.access.permission.handler.guide.item.LeveledDir;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;
import calmevex.core.ui.guide.internal.PermissionHelper;
import permission.guide.item.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class GuideOverlayTest {
    public static final String USAGE = "android:get_usage_stats";

    public Application application;

    // The app's start, once agreed, configures the guide kit (AppStartupHook -> AppInitializer).
    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
        ModuleManager.Companion.setup(application);
    }

    @After
    public void restore() {
        LeveledDir.get().release();
        PermissionCheckActivity.callback = null;
        PermissionHelper.config = null;
        ShadowSettings.setCanDrawOverlays(false);
        FlagStore.PROVIDER.get().disable(application);
    }

    // The added window holding the view with this id.
    public View window(int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(application.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void startConfiguresTheGuideKit() {
        assertTrue(PermissionHelper.getConfig().isEnabled());
    }

    // Asks for usage access: the settings page opens, then the guide's delay passes.
    public PermissionCheckActivity openUsageSettings() {
        AppOpsManager appOps = (AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), application.getPackageName(), AppOpsManager.MODE_IGNORED);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        PermissionHelper.requestPermissions(screen, new ForwardingCallback(), USAGE);
        Intent started = shadowOf(screen).getNextStartedActivity();
        PermissionCheckActivity check = Robolectric.buildActivity(PermissionCheckActivity.class, started).setup().get();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(check).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PermissionHelper.getConfig().getDuration()));
        return check;
    }

    @Test
    public void hintFloatsOverTheSettingsPageAndCollapsesOnClose() {
        ShadowSettings.setCanDrawOverlays(true);
        openUsageSettings();
        View root = window(ResourceIds.guideViewId);
        GuideView hint = root.findViewById(ResourceIds.guideViewId);
        AccountRepository item = LeveledDir.get().findItem(USAGE);
        assertEquals(item.getTitle().toString(), hint.titleView.getText().toString());
        assertEquals(item.getMessage().toString(), hint.messageView.getText().toString());

        root.findViewById(ResourceIds.closeId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, ((WindowManager.LayoutParams) root.getLayoutParams()).height);
        assertTrue(window(ResourceIds.openId) != null);
    }

    @Test
    public void withoutOverlayAccessTheGuidePageOpensInstead() {
        PermissionCheckActivity check = openUsageSettings();
        assertNull(window(ResourceIds.guideViewId));
        Intent guide = shadowOf(check).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(USAGE, guide.getStringExtra("permission_name"));
    }
}
