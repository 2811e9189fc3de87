package app.login.verify.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppEnv;
import app.crash.util.StringDecoder;
import app.prefs2.RemotePrefs;
import app.prefs3.PrefsStore;
import app.remote.binder.RemoteServiceLocator;
import app.sign.CacheFacade;

@RunWith(RobolectricTestRunner.class)
public class JVerifyHelperTest {

    @Before
    public void setUp() {
        RemotePrefs.register(AppEnv.getContext2());
    }

    @After
    public void tearDown() {
        RemotePrefs.remove(AppEnv.getContext2(), PrefsStore.defaultFile, StringDecoder.decode(""));
        RemoteServiceLocator.providers.remove(RemotePrefs.PROVIDER);
    }

    // The SDK cannot verify this phone and no account record exists: the check falls back to the
    // account server's silent login, which cannot be reached, and answers "not signed in".
    @Test
    public void preLoginCheckFallsBackAndAnswersNotSignedIn() {
        List<Boolean> answers = new ArrayList<>();
        JVerifyHelper.INSTANCE.preLoginCheck(AppEnv.getContext2(), signedIn -> {
            answers.add(signedIn);
            return null;
        });

        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        assertFalse(JVerifyHelper.INSTANCE.canLogin());
        assertNull(JVerifyHelper.INSTANCE.getCachedToken());
    }

    // One-tap login: the SDK fails to start, so no auth page opens and the one-shot flag stays unset.
    @Test
    public void loginWhereTheSdkCannotStartOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JVerifyHelper.INSTANCE.login(activity);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(CacheFacade.INSTANCE.getFlag());
    }

    // The pay part's gate: a start time more than ten years ahead counts as permanent.
    @Test
    public void validityFollowsTheStoredStartTime() {
        assertFalse(JVerifyHelper.INSTANCE.checkValidity(0L));
        assertFalse(JVerifyHelper.INSTANCE.isAuthValid());

        CacheFacade.INSTANCE.setStartTime(System.currentTimeMillis() + 11L * 365 * 86_400_000L);
        assertTrue(JVerifyHelper.INSTANCE.checkValidity(0L));
    }
}
