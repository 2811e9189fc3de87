package app.solleza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {
    // A root app the caller names counts only once it is installed.
    @Test
    public void namedRootAppCountsWhenInstalled() {
        Context context = RuntimeEnvironment.getApplication();
        RootDetector detector = new RootDetector(context);
        String[] named = {"test.root.manager"};
        assertFalse(detector.checkRootPackages(named));

        PackageInfo info = new PackageInfo();
        info.packageName = named[0];
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(detector.checkRootPackages(named));
    }
}
