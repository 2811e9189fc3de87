package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppEnvTest {
    @Test
    public void initFillsInfoFromThePackageManager() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.4.1";
        info.firstInstallTime = 1_000L;
        info.lastUpdateTime = 5_000L;

        AppEnv.init(app);

        assertSame(app, AppEnv.getContext2());
        assertEquals(app.getString(com.quavetia.qksjercts.R.string.app_name), AppEnv.getAppName());
        assertEquals("2.4.1", AppEnv.getVersionName());
        assertEquals(1_000L, AppEnv.getFirstInstallTime());
        assertEquals(5_000L, AppEnv.getLastUpdateTime());
    }
}
