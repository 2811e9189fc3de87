/*
 * Runs one login request step: execute tells the listener that preparation has begun, reads a
 * target string from the bundle and hands it to SmsApiClient as a timed request. The request's
 * callbacks are forwarded to the optional PrepareListener. onStart maps to onPreLogin, success
 * refreshes the returned CacheRecord before passing it on, and any error is reported as a fixed
 * login failure. A missing bundle ends the step at once through onPrepareFinish.
 */
package app.login.prelogin;

import android.os.Bundle;
import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class LoginStep extends BasePrepareTask {
    static {
        StringDecoder.decode("");
    }

    public LoginStep(ContextProvider provider, int i) {
        super(provider, i);
    }

    @Override
    public void doPrepare(PrepareListener prepareListener) {
    }

    @Override
    public void execute(Bundle bundle, final PrepareListener prepareListener) {
        if (prepareListener != null) {
            prepareListener.onPrePrepare(this.type);
        }
        // Nothing to send without arguments
        if (bundle == null) {
            if (prepareListener != null) {
                prepareListener.onPrepareFinish();
            }
            return;
        }
        String target = bundle.getString(StringDecoder.decode(""));
        new SmsApiClient(this.provider.getContext()).sendTimedRequest(target, StringDecoder.decode(""), new Listener2<CacheRecord>() {
            @Override
            public void onSuccess(CacheRecord cacheRecord) {
                // The record is refreshed against the provider's context before the listener sees
                // it, so onSuccess receives the refreshed record.
                cacheRecord.refresh(LoginStep.this.provider.getContext(), true);
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onSuccess(cacheRecord);
                }
            }

            @Override
            public void onStart() {
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPreLogin(LoginStep.this.type);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String message) {
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    // The request's code and message are dropped, and the listener gets -1 with a
                    // fixed message instead.
                    listener.onLoginFailed(-1, StringDecoder.decode(""));
                }
            }
        });
    }
}
