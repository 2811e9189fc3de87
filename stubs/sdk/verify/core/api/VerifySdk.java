// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package sdk.verify.core.api;

import android.content.Context;

import app.login.prepare.Constants;
import app.login.prepare.ErrorCallback;
import app.login.prepare.ResultHandler;
import sdk.verify.core.api.prepare.AppConfig;

/** Starts the SDK with the app's settings; here it keeps them and starts nothing. */
public final class VerifySdk {
    public static Builder with(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setConfig(AppConfig config) {
            return this;
        }

        public Builder setErrorCallback(ErrorCallback callback) {
            return this;
        }

        public Builder setState(boolean state) {
            return this;
        }

        public Builder setResultHandler(ResultHandler handler) {
            return this;
        }

        public Builder setHandler(Constants handler) {
            return this;
        }

        public void start() {
        }
    }
}
