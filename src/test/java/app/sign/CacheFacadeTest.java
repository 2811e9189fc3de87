package app.sign;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppEnv;
import app.crash.util.StringDecoder;
import app.prefs2.RemotePrefs;
import app.prefs3.PrefsStore;
import app.remote.binder.RemoteServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class CacheFacadeTest {

    // Nothing in the build registers the prefs store yet (the app's start should); the test does, and undoes it.
    @Before
    public void setUp() {
        RemotePrefs.register(AppEnv.getContext2());
    }

    @After
    public void tearDown() {
        RemotePrefs.remove(AppEnv.getContext2(), PrefsStore.defaultFile, StringDecoder.decode(""));
        RemoteServiceLocator.providers.remove(RemotePrefs.PROVIDER);
    }

    // The pay start time goes through SharedStore and PrefsStore into the multi-process prefs file.
    @Test
    public void startTimeIsKeptInTheSharedPrefsFile() {
        Context context = AppEnv.getContext2();
        assertEquals(0L, CacheFacade.INSTANCE.getStartTime());

        long endDeductTime = System.currentTimeMillis() + 86_400_000L;
        CacheFacade.INSTANCE.setStartTime(endDeductTime);

        assertEquals(endDeductTime, RemotePrefs.getLong2(context, PrefsStore.defaultFile,
                StringDecoder.decode(""), 0L));
        assertEquals(endDeductTime, CacheFacade.INSTANCE.getStartTime());
    }
}
