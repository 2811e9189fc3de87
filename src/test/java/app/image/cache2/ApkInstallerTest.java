package app.image.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import app.plugin.info.PluginInfo;

@RunWith(RobolectricTestRunner.class)
public class ApkInstallerTest {

    @Test
    public void cachedApkOpensTheInstallerOrFirstTheInstallGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(app);
        PluginInfo plugin = new PluginInfo();
        plugin.title = "Cleaner plugin";
        plugin.packageName = "plugin.apk";

        assertFalse(ApkInstaller.install(app, plugin));
        assertEquals(null, shadow.getNextStartedActivity());

        File apk = ApkFileUtils.cachedApk(app, plugin);
        assertTrue(apk.createNewFile());

        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        assertFalse(ApkInstaller.install(app, plugin));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadow.getNextStartedActivity().getAction());

        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(ApkInstaller.install(app, plugin));
        Intent installer = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(app.getPackageName() + ".plugins", installer.getData().getAuthority());
    }
}
