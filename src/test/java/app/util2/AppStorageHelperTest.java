package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStorageHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The system-cache scan's size query: an installed package's cache bytes from StorageStatsManager, only with stats access. */
    @Test
    public void packageCacheSizeComesFromStorageStats() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.cached";
        shadowOf(context.getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 4096;
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle(), stats);
        Map<String, Long> found = new HashMap<>();
        AppStorageHelper.StatsCallback callback = (pkg, s) -> found.put(pkg, s.getCacheBytes());

        assertFalse(AppStorageHelper.INSTANCE.getPackageSize(null, info.packageName, 0, context, null, false, callback));
        AppStorageHelper.INSTANCE.getPackageSize(null, info.packageName, 0, context, null, true, callback);

        assertEquals(Long.valueOf(4096), found.get(info.packageName));
    }
}
