package app.login.prelogin;

import android.os.Bundle;
import android.text.TextUtils;

import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class PreLoginFragment extends BasePrepareTask {
    public Bundle savedBundle;
    public CacheRecord cacheRecord;

    static {
        StringDecoder.decode("");
    }

    public PreLoginFragment(ContextProvider contextProvider, int loginType) {
        super(contextProvider, loginType);
    }

    @Override
    public void restoreState(Bundle savedInstanceState, final PrepareListener listener) {
        savedBundle = savedInstanceState;
        super.restoreState(savedInstanceState, listener);
    }

    @Override
    public void prepare(final PrepareListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }
        if (savedBundle == null) {
            if (listener != null) listener.onPrepareFinish();
            return;
        }
        String username = savedBundle.getString(StringDecoder.decode(""));
        String password = savedBundle.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(username)) {
            preLoginWithAccount(username, password, listener);
            return;
        }
        String token = savedBundle.getString(StringDecoder.decode(""));
        boolean autoLogin = savedBundle.getBoolean(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(token)) {
            preLoginWithToken(token, autoLogin, listener);
        }
    }

    public final void preLoginWithToken(String token, final boolean autoLogin, final PrepareListener listener) {
        SmsApiClient client = new SmsApiClient(contextProvider.getContext());
        Listener2<CacheRecord> tokenListener = new Listener2<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(CacheRecord cacheRecord) {
                if (!autoLogin) {
                    cacheRecord.save(contextProvider.getContext(), true);
                }

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onPrepareSuccess(cacheRecord);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, errMsg);
                }
            }

            @Override
            public void onCancel() {

            }
        };
        client.loginWithToken(token, autoLogin, loginType, StringDecoder.decode(""), tokenListener);
    }

    public final void preLoginWithAccount(String
                                             account, String password, final PrepareListener listener) {
        SmsApiClient client = new SmsApiClient(contextProvider.getContext());
        Listener2<CacheRecord> accountListener = new Listener2<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(CacheRecord record) {
                cacheRecord = record;

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onPrepareSuccess(record);
                }

            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, errMsg);
                }
            }

            @Override
            public void onCancel() {

            }
        };

        client.loginWithAccount(account, loginType, StringDecoder.decode(""), password, accountListener);
    }
}
