/*
 * Callable that uploads tag data and stores what the server returns. upload returns false at once
 * when offline. Otherwise it reports a start event and runs an ApiClient request built from the
 * WorkSettings config. On code 0 with non-empty values whose code differs from the saved one, it
 * persists the values and broadcasts to this package. A result event carrying the response code is
 * reported on every online path.
 */
package app.usertag.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.Callable;

import app.core.AppEnv;
import app.net.netinfo.NetworkUtils;
import app.metrics.ApiClient;
import app.metrics.Outcome;
import app.prefs2.RemotePrefs;
import app.stats.config.UserTagManager;
import app.stats.report.event.StatsReporter;
import app.telemetry.report.ParsedResponse;
import app.telemetry.report.ReportEncoder;
import app.telemetry.report.ResponseParser;
import app.crash.util.StringDecoder;

import androidx.work.Data;

public class TagUploadTask implements Callable {
    /**
     * Work input. It may be null, in which case the start event carries no fields taken from it.
     */
    public Data provider;

    public TagUploadTask(Data infoProvider) {
        this.provider = infoProvider;
    }

    @Override
    public Object call() {
        return upload();
    }

    public Boolean upload() {
        boolean wasSuccessful = false;
        Context appContext = AppEnv.getContext2();
        // When offline it returns false before any event is reported.
        if (!NetworkUtils.isOnline(appContext)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        if (provider != null) {
            bundle.putLong(StringDecoder.decode(""),
                    provider.getLong(StringDecoder.decode(""), 0L));
            bundle.putString(StringDecoder.decode(""),
                    provider.getString(StringDecoder.decode("")));
        }
        StatsReporter.Sender.send(bundle);
        // Runs the request with ReportEncoder using the shared config and ResponseParser for the
        // reply. A code of 0 is treated as success below.
        Outcome<ParsedResponse> handler = new ApiClient<>(
                appContext,
                new ReportEncoder(appContext, WorkSettings.get().getConfig()),
                new ResponseParser(appContext)
        ).execute();
        Bundle extras = new Bundle();
        // Success depends on the code alone, even when the parsed response is null or has no
        // values.
        if (handler.code == 0) {
            wasSuccessful = true;
            ParsedResponse parsedResponse = handler.value;
            if (parsedResponse != null &&
                    parsedResponse.values != null &&
                    !parsedResponse.values.isEmpty()) {
                extras.putString(StringDecoder.decode(""), parsedResponse.message);
                int savedCode = RemotePrefs.getIntChecked(appContext,
                        StringDecoder.decode(""), StringDecoder.decode(""), 0);
                // The saved code defaults to 0 when nothing is stored. A matching code is treated
                // as unchanged, so nothing is saved or broadcast.
                if (parsedResponse.code == savedCode) {
                    extras.putString(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                } else {
                    extras.putString(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    StatsReporter.markSent(parsedResponse.values);
                    saveValues(appContext, parsedResponse);
                    // The intent action is UserTagManager.KEY_NAME, and setPackage restricts
                    // delivery to this app.
                    Intent intent = new Intent(UserTagManager.KEY_NAME);
                    intent.setPackage(appContext.getPackageName());
                    appContext.sendBroadcast(intent);
                }
            } else if (parsedResponse != null) {
                extras.putString(StringDecoder.decode(""), parsedResponse.message);
            }
        }
        // These fields are added whatever the outcome, so a failed request still reports its code;
        // for example, -1 is sent as "-1".
        extras.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        extras.putString(StringDecoder.decode(""), "" + handler.code);
        StatsReporter.Sender.send(extras);
        return wasSuccessful;
    }

    /**
     * Writes the token (when non-null) and the code into one prefs store. It then clears a second
     * store and refills it with every response value, so keys missing from the new response are
     * dropped. The caller ensures values is non-null.
     */
    public final void saveValues(Context context, ParsedResponse parsedResponse) {
        Bundle bundle = new Bundle();
        if (parsedResponse.token != null) {
            bundle.putString(StringDecoder.decode(""), parsedResponse.token);
        }
        bundle.putInt(StringDecoder.decode(""), parsedResponse.code);
        RemotePrefs.putBundle(context, StringDecoder.decode(""), bundle);
        RemotePrefs.clear(context, StringDecoder.decode(""));
        Bundle bundle2 = new Bundle();
        for (Map.Entry<String, String> entry : parsedResponse.values.entrySet()) {
            bundle2.putString(entry.getKey(), entry.getValue());
        }
        RemotePrefs.putBundle(context, StringDecoder.decode(""), bundle2);
    }
}
