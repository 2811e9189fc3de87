package app.bundle.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleValidatorTest {

    // An event's bundle is checked before it is sent: odd codes only, at most 60 keys, a text
    // over 1024 characters cut to its first 50 and its length.
    @Test
    public void eventBundleRules() {
        Bundle ok = new Bundle();
        ok.putString("k", "x".repeat(2000));
        assertTrue(BundleValidator.validateBundle(67301493, ok));
        assertEquals("x".repeat(50) + "2000", ok.getString("k"));

        assertFalse(BundleValidator.validateBundle(67301492, new Bundle()));
        Bundle many = new Bundle();
        for (int i = 0; i < 61; i++) {
            many.putInt("k" + i, i);
        }
        assertFalse(BundleValidator.validateBundle(67301493, many));
    }
}
