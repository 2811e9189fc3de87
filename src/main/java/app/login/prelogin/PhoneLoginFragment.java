/*
 * Submits a saved SMS value through SmsApiClient.sendPair as a pre-login step run entirely from
 * execute, with doPrepare left empty. The callbacks report the task type on start. On both success
 * and error they call onPrepareFinish before passing on the outcome, so the preparation stage is
 * closed however the request ends.
 */
package app.login.prelogin;

import android.os.Bundle;

import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class PhoneLoginFragment extends BasePrepareTask {

    static {
        StringDecoder.decode("");
    }

    public PhoneLoginFragment(ContextProvider provider, int type) {
        super(provider, type);
    }

    @Override
    public void execute(final Bundle savedInstanceState, final PrepareListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // A null bundle means nothing was saved to submit, so preparation ends at once without a
        // request.
        if (savedInstanceState == null) {
            if (listener != null) listener.onPrepareFinish();
            return;
        }

        String sms = savedInstanceState.getString(StringDecoder.decode(""));
        SmsApiClient client = new SmsApiClient(provider.getContext());
        Listener2<CacheRecord> preLoginSmsListener = new Listener2<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(type);
                }
            }

            @Override
            public void onSuccess(final CacheRecord cacheRecord) {
                // Persisting comes first so the stored record already exists by the time onSuccess
                // runs.
                cacheRecord.save(provider.getContext(), true);

                if (listener != null) {
                    listener.onPrepareFinish();

                    listener.onSuccess(cacheRecord);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    // The client's code i is discarded and -101 is reported, keeping only the
                    // message s.
                    listener.onLoginFailed(-101, s);
                }
            }

            @Override
            public void onFinish() {

            }
        };

        client.sendPair(sms, StringDecoder.decode(""), preLoginSmsListener);

    }

    @Override
    public void doPrepare(final PrepareListener listener) {

    }
}
