package app.login.prepare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.model.CacheRecord;
import app.login.prelogin.PreLoginFragment;
import app.login.prelogin.SecondaryPrepareTask;
import app.login.verify.ui.LoginCallback;

@RunWith(RobolectricTestRunner.class)
public class PrepareTaskTest {

    // The silent pre-login check (type 11) asks the account server; with no server to reach
    // the request fails and the check answers "not signed in".
    @Test
    public void silentPreLoginWithoutServerAnswersNotSignedIn() throws Exception {
        PrepareTask task = PrepareTask.Factory.create(RuntimeEnvironment.getApplication(), 11);
        assertEquals(SecondaryPrepareTask.class, task.getClass());

        List<Boolean> answers = new ArrayList<>();
        task.prepare(new LoginCallback(signedIn -> {
            answers.add(signedIn);
            return null;
        }));

        assertEquals(1, answers.size());
        assertEquals(Boolean.FALSE, answers.get(0));
    }

    // The pre-login step (type 8) with a saved state that holds neither an account nor a token
    // has nothing to send, and ends its preparing at once.
    @Test
    public void preLoginWithNothingSavedFinishesPreparing() throws Exception {
        PrepareTask task = PrepareTask.Factory.create(Robolectric.buildActivity(Activity.class).setup().get(), 8);
        assertEquals(PreLoginFragment.class, task.getClass());

        List<String> calls = new ArrayList<>();
        task.execute(new Bundle(), new PrepareListener() {
            @Override public void onPrePrepare(int type) { calls.add("prepare"); }
            @Override public void onSuccess(CacheRecord record) { calls.add("success"); }
            @Override public void onPrepareFinish() { calls.add("finish"); }
            @Override public void onPreLogin(int type) { calls.add("login"); }
            @Override public void onLoginFailed(int errorCode, String message) { calls.add("failed"); }
        });

        assertEquals(List.of("prepare", "finish"), calls);
    }
}
