package app.solleza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.security.constants.AccountRepository;
import app.device.util.ByteUtils;

@RunWith(RobolectricTestRunner.class)
public class HookDetectorTest {
    private final byte[] hookClass = AccountRepository.HOOK_CLASS;

    @After
    public void tearDown() {
        AccountRepository.HOOK_CLASS = hookClass;
    }

    // The hook check reports a hook when the hook class loads, and none when it is missing.
    @Test
    public void hookClassCountsOnlyWhenItLoads() {
        HookDetector detector = new HookDetector(new Throwable());
        AccountRepository.HOOK_CLASS = ByteUtils.swapNibbles("java.lang.String".getBytes());
        assertTrue(detector.isHookClassPresent());

        AccountRepository.HOOK_CLASS = ByteUtils.swapNibbles("no.such.HookClass".getBytes());
        assertFalse(detector.isHookClassPresent());
    }
}
