package app.prefs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.remote.binder.RemoteServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class RemotePrefsTest {

    // Through the registered cross-process store, a write is read back.
    @Test
    public void storeKeepsWrites() {
        Context context = RuntimeEnvironment.getApplication();
        RemotePrefs.register(context);
        try {
            assertTrue(RemotePrefs.putLongChecked(context, "p", "k", 7L));
            assertEquals(7L, RemotePrefs.getLong2(context, "p", "k", 0L));
        } finally {
            RemoteServiceLocator.providers.remove(RemotePrefs.PROVIDER);
        }
    }

    // With no store reachable, writes land in the local file the readers fall back to.
    @Test
    public void writesWithoutStoreAreKept() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(RemotePrefs.putIntChecked(context, "p", "i", 3));
        RemotePrefs.putString(context, "p", "s", "v");
        assertEquals(3, RemotePrefs.getIntChecked(context, "p", "i", 0));
        assertEquals("v", RemotePrefs.getStringChecked(context, "p", "s", null));
        Bundle values = new Bundle();
        values.putString("b", "w");
        RemotePrefs.putBundle(context, "p", values);
        assertEquals("w", RemotePrefs.getStringChecked(context, "p", "b", null));
        RemotePrefs.remove(context, "p", "i");
        assertEquals(0, RemotePrefs.getIntChecked(context, "p", "i", 0));
    }
}
