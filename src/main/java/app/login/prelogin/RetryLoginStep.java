/*
 * Sends a signed login request built from arguments saved by execute. execute stores the bundle in
 * a public field and then delegates to the base class. doPrepare reads two strings from that
 * bundle and sends them, with this step's type, through SmsApiClient.sendSigned. On success the
 * result is kept in the record field and refreshed only when SdkCore reports a session, and the
 * callbacks are forwarded to the optional PrepareListener.
 */
package app.login.prelogin;

import android.os.Bundle;
import app.sdk.core.SdkCore;
import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class RetryLoginStep extends BasePrepareTask {
    /**
     * Set by execute and read by doPrepare; if it is null, doPrepare finishes without sending a
     * request.
     */
    public Bundle bundle;
    /**
     * Holds the latest successful result and stays null until a request succeeds.
     */
    public CacheRecord record;

    static {
        StringDecoder.decode("");
    }

    public RetryLoginStep(ContextProvider provider, int i) {
        super(provider, i);
    }

    @Override
    public void execute(Bundle bundle, PrepareListener prepareListener) {
        // Stored before delegating, so the value is already in place whenever doPrepare reads it.
        this.bundle = bundle;
        super.execute(bundle, prepareListener);
    }

    @Override
    public void doPrepare(final PrepareListener prepareListener) {
        if (prepareListener != null) {
            prepareListener.onPrePrepare(this.type);
        }
        // Nothing to retry without the arguments saved in prepare
        if (this.bundle == null) {
            if (prepareListener != null) {
                prepareListener.onPrepareFinish();
            }
            return;
        }
        String target = this.bundle.getString(StringDecoder.decode(""));
        String extra = this.bundle.getString(StringDecoder.decode(""));
        new SmsApiClient(this.provider.getContext()).sendSigned(target, this.type, StringDecoder.decode(""), extra, new Listener2<CacheRecord>() {
            @Override
            public void onSuccess(CacheRecord cacheRecord) {
                RetryLoginStep.this.record = cacheRecord;
                // Without a session the record is still stored and passed on, but it is not
                // refreshed.
                if (SdkCore.getInstance().hasSession()) {
                    cacheRecord.refresh(RetryLoginStep.this.provider.getContext(), true);
                }
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onSuccess(cacheRecord);
                }
            }

            @Override
            public void onStart() {
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPreLogin(RetryLoginStep.this.type);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String message) {
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    // onPrepareFinish is skipped only for type 7 with code 40004. For example,
                    // type 7 with 40004 yields just onLoginFailed(40004, message), while type 7
                    // with 500, or type 3 with 40004, calls onPrepareFinish first.
                    if (RetryLoginStep.this.type != 7 || code != 40004) {
                        listener.onPrepareFinish();
                    }
                    listener.onLoginFailed(code, message);
                }
            }
        });
    }
}
