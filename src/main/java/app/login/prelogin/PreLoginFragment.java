/*
 * Chooses between account and token pre-login using values kept from a saved bundle. execute
 * records the bundle in savedBundle and hands on to the base class. doPrepare then takes the
 * account path when a username is present, else the token path when a token is present, else just
 * finishes. Both paths build an SmsApiClient request whose callbacks report the task type on start
 * and call onPrepareFinish before passing on success or failure.
 */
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
    /**
     * Set by execute and read by doPrepare; it may be null, which doPrepare treats as nothing to
     * restore.
     */
    public Bundle savedBundle;
    /**
     * Holds the record from the last successful account pre-login; the token path never sets it.
     */
    public CacheRecord cacheRecord;

    static {
        StringDecoder.decode("");
    }

    public PreLoginFragment(ContextProvider provider, int type) {
        super(provider, type);
    }

    @Override
    public void execute(Bundle savedInstanceState, final PrepareListener listener) {
        // Assigned first so that any doPrepare reached through super.execute reads this call's
        // bundle.
        savedBundle = savedInstanceState;
        super.execute(savedInstanceState, listener);
    }

    @Override
    public void doPrepare(final PrepareListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        if (savedBundle == null) {
            if (listener != null) listener.onPrepareFinish();
            return;
        }
        String username = savedBundle.getString(StringDecoder.decode(""));
        String password = savedBundle.getString(StringDecoder.decode(""));
        // The username takes priority: with username "u1" and a token both saved, only the account
        // path runs, and the password is passed on even if it is null.
        if (!TextUtils.isEmpty(username)) {
            preLoginWithAccount(username, password, listener);
            return;
        }
        String token = savedBundle.getString(StringDecoder.decode(""));
        boolean autoLogin = savedBundle.getBoolean(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(token)) {
            preLoginWithToken(token, autoLogin, listener);
            return;
        }
        // Neither a username nor a token was saved, so the stage ends without any request.
        if (listener != null) listener.onPrepareFinish();
    }

    public final void preLoginWithToken(String token, final boolean autoLogin, final PrepareListener listener) {
        SmsApiClient client = new SmsApiClient(provider.getContext());
        Listener2<CacheRecord> tokenListener = new Listener2<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(type);
                }
            }

            @Override
            public void onSuccess(CacheRecord cacheRecord) {
                // A record is saved only when autoLogin is false; with autoLogin true it reaches
                // the listener without being saved.
                if (!autoLogin) {
                    cacheRecord.save(provider.getContext(), true);
                }

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onSuccess(cacheRecord);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, errMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        client.sendFlagged(token, autoLogin, type, StringDecoder.decode(""), tokenListener);
    }

    public final void preLoginWithAccount(String
                                             account, String password, final PrepareListener listener) {
        SmsApiClient client = new SmsApiClient(provider.getContext());
        Listener2<CacheRecord> accountListener = new Listener2<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(type);
                }
            }

            @Override
            public void onSuccess(CacheRecord record) {
                // The account path keeps the record in this field instead of saving it, unlike the
                // token path.
                cacheRecord = record;

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onSuccess(record);
                }

            }

            @Override
            public void onError(int code, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, errMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };

        client.sendWithCode(account, type, StringDecoder.decode(""), password, accountListener);
    }
}
