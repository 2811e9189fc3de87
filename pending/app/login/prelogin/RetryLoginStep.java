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
    public Bundle bundle;
    public CacheRecord record;

    static {
        StringDecoder.decode("");
    }

    public RetryLoginStep(ContextProvider contextProvider, int i) {
        super(contextProvider, i);
    }

    @Override
    public void prepare(Bundle bundle, PrepareListener prepareListener) {
        this.bundle = bundle;
        super.prepare(bundle, prepareListener);
    }

    @Override
    public void start(final PrepareListener prepareListener) {
        if (prepareListener != null) {
            prepareListener.onPrePrepare(this.scene);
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
        new SmsApiClient(this.provider.getContext()).retryCode(target, this.scene, StringDecoder.decode(""), extra, new Listener2<CacheRecord>() {
            @Override
            public void onSuccess(CacheRecord cacheRecord) {
                RetryLoginStep.this.record = cacheRecord;
                if (SdkCore.getInstance().hasSession()) {
                    cacheRecord.refresh(RetryLoginStep.this.provider.getContext(), true);
                }
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onRecordReady(cacheRecord);
                }
            }

            @Override
            public void onNeedLogin() {
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPreLogin(RetryLoginStep.this.scene);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(int code, String message) {
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    if (RetryLoginStep.this.scene != 7 || code != 40004) {
                        listener.onPrepareFinish();
                    }
                    listener.onLoginFailed(code, message);
                }
            }
        });
    }
}
