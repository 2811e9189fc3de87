/*
 * Adapts a prepare task's outcome into a Boolean callback for preLoginCheck. A failed login
 * answers false, and success first resets SessionState and then answers true. The other three
 * hooks do nothing, and a null callback makes both outcomes silent apart from the reset.
 */
package app.login.verify.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.config.model.CacheRecord;
import app.login.prepare.PrepareListener;

public final class LoginCallback implements PrepareListener {
    public final Function1<Boolean, Unit> callback;

    public LoginCallback(Function1<? super Boolean, Unit> function1) {
        // The cast is unchecked, which holds because this class only ever passes Boolean values to
        // the callback.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onPrePrepare(int i) {
    }

    @Override
    public void onPreLogin(int i) {
    }

    @Override
    public void onLoginFailed(int i, String str) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onSuccess(CacheRecord cacheRecord) {
        SessionState.getInstance().reset();
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void onPrepareFinish() {
    }
}
