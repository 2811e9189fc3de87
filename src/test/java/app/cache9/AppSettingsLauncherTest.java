package app.cache9;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsLauncherTest {
    @After
    public void reset() {
        AppSettingsLauncher.stringCache.evictAll();
        AppSettingsLauncher.propertiesCache.evictAll();
        AppSettingsLauncher.missingKeys.clear();
        AppSettingsLauncher.failedFiles.clear();
    }

    // A downloaded config file newer than the bundled one (none here) answers; its BOM is skipped.
    @Test
    public void readsNewerConfigFile() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(ctx.getFileStreamPath("c.prop")))) {
            out.write(2);
            out.writeInt(1);
            out.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
            out.write("k=v\n".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("v", AppSettingsLauncher.getFromFile("c.prop", "k", "d"));
        assertEquals("d", AppSettingsLauncher.getFromFile("c.txt", "k", "d"));
        assertEquals("d", AppSettingsLauncher.getFromFile("none.prop", "k", "d"));
    }

    // A synced value answers and is counted; a key the store lacks gives the default.
    @Test
    public void readsSyncedValues() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config_values", Context.MODE_PRIVATE).edit().putString("n", "7").commit();
        assertEquals(7, AppSettingsLauncher.getInt("n", 1));
        assertEquals(3, AppSettingsLauncher.getInt("m", 3));
        assertEquals(3, AppSettingsLauncher.getInt("m", 3));
    }
}
