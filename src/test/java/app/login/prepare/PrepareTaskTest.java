package app.login.prepare;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
