package app.access.permission.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.access.permission.handler.settings.rule.AppConfig;
import app.access.permission.handler.settings.rule.AppConfigView;
import app.access.permission.handler.settings.rule.FallbackOverlayRule;
import app.access.permission.handler.settings.rule.MiuiOverlayRule;
import app.access.permission.handler.settings.rule.Strings2;

@RunWith(RobolectricTestRunner.class)
public class OverlayRuleTest {
    public final String manufacturer = Build.MANUFACTURER;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
    }

    public static AppSettingsRule on(String manufacturer) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        return new AppSettingsRule();
    }

    @Test
    public void eachRomFamilyGetsItsOverlayRule() {
        assertEquals(HuaweiOverlayRule.class, on("HUAWEI").checker.getClass());
        assertEquals(AppConfigView.class, on("vivo").checker.getClass());
        assertEquals(AppConfig.class, on("OPPO").checker.getClass());
        assertEquals(MiuiOverlayRule.class, on("Xiaomi").checker.getClass());
        assertEquals(app.access.permission.handler.AppConfig2.class, on("Meizu").checker.getClass());
        assertEquals(Strings2.class, on("360").checker.getClass());
        assertEquals(FallbackOverlayRule.class, on("Google").checker.getClass());
    }

    @Test
    public void vivoTriesItsPermissionPagesInTurn() {
        SettingsHost host = Robolectric.buildActivity(SettingsHost.class).setup().get();
        host.missing.add("com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        AppSettingsRule rule = on("vivo");

        rule.checkPermission(host);

        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals("com.vivo.permissionmanager.activity.PurviewTabActivity", page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("tabId"));
        assertEquals(JumpTarget.TO_PERMISSION_INFO, rule.jumpTarget);
    }

    @Test
    public void withNoVendorPageTheOverlaySettingsOpenAndThenTheAppDetails() {
        SettingsHost host = Robolectric.buildActivity(SettingsHost.class).setup().get();
        host.missing.add("com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
        host.missing.add("com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        AppSettingsRule rule = on("OPPO");
        rule.checkPermission(host);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.getAction());
        assertEquals("package:" + host.getPackageName(), page.getDataString());

        host.missing.add(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        rule.checkPermission(host);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        assertEquals(JumpTarget.TO_SETTING, rule.jumpTarget);
    }
}
