/*
 * An activity that takes in payment intents. On creation and on each new intent, it hands the
 * intent to a checker built by AppConfig and passes itself as the AppConfig2 receiver. onResult
 * forwards the outcome to the PayListener held by EventTracker.instance and then finishes the
 * activity. The checker field is set only in onCreate, so onNewIntent handles intents only if that
 * call produced a non-null checker.
 */
package app.loader.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;

import vendor.messaging.client.open.api.AppConfig;
import vendor.messaging.client.open.api.BaseTaskChecker;
import vendor.messaging.client.open.api.AppConfig2;
import vendor.messaging.client.open.model.Request;
import vendor.messaging.client.open.model.Response;

import app.sign.EventTracker;
import trade.battery.matrices.paidguide.pay.PayListener;

public class LoaderActivity extends Activity implements AppConfig2 {
    public BaseTaskChecker checker;

    public LoaderActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checker may be null; in that case neither handler processes any intent.
        checker = AppConfig.createChecker(this, "", false);
        if (checker != null) {
            try {
                // Exceptions here are only printed, and the activity stays open.
                checker.handleIntent(getIntent(), this);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent makes later getIntent calls return this newest intent instead of the
            // launch intent.
            setIntent(intent);
            if (checker != null)
                checker.handleIntent(intent, this);
        } catch (final Exception ex) {
        }
    }

    /**
     * Account callbacks are ignored.
     */
    @Override
    public void onAccount(final Request account) {
    }

    // A kind-5 result is passed on to the registered callback: code 0 is a success, any other code a failure.
    @Override
    public void onResult(final Response result) {
        // A null result or one of any other kind notifies no listener but still reaches finish
        // below.
        if (result != null && result.getKind() == 5) {
            switch (result.code) {
                case 0: {
                    // The listener is looked up when the result arrives; if none is registered,
                    // the result is dropped without notice.
                    final PayListener callback = EventTracker.instance.get();
                    if (callback != null)
                        callback.onSuccess();
                }
                break;
                // Codes -1 and -2 and the default case all call onFailure in the same way.
                case -1: {
                    final PayListener callback = EventTracker.instance.get();
                    if (callback != null)
                        callback.onFailure();
                }
                break;
                case -2: {
                    final PayListener callback = EventTracker.instance.get();
                    if (callback != null)
                        callback.onFailure();
                }
                break;
                default: {
                    final PayListener callback = EventTracker.instance.get();
                    if (callback != null)
                        callback.onFailure();
                }
                break;
            }
        }
        // finish runs after every result, so the activity closes after its first result callback
        // whatever the outcome.
        finish();
    }
}
