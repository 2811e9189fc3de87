package app.login.prelogin;

import android.os.Bundle;

import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class MobileLoginFragment extends BasePrepareTask {

    static {
        StringDecoder.decode("");
    }

    public MobileLoginFragment(ContextProvider contextProvider, int loginType) {
        super(contextProvider, loginType);
    }

    @Override
    public void restoreState(final Bundle savedInstanceState, final PrepareListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }
        if (savedInstanceState == null) {
            if (listener != null) listener.onPrepareFinish();
            return;
        }

        String phone = savedInstanceState.getString(StringDecoder.decode(""));
        SmsApiClient client = new SmsApiClient(contextProvider.getContext());
        Listener2<CacheRecord> preLoginSmsListener = new Listener2<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(final CacheRecord cacheRecord) {
                cacheRecord.save(contextProvider.getContext(), true);
                if (listener != null) {
                    listener.onPrepareSuccess(cacheRecord);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (listener != null) listener.onLoginFailed(-101, s);
            }

            @Override
            public void onCancel() {

            }
        };

        client.sendCodeToPhone(phone, StringDecoder.decode(""), preLoginSmsListener);
    }

    @Override
    public void prepare(final PrepareListener listener) {

    }
}
