/*
 * Sends a stats event through AppEnv as a Bundle holding the action, an optional result code and
 * optional text. It sends only when PercentBucket.shouldRecord(context, 1) returns true.
 */
package app.stats.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.AppEnv;
import app.device.util.PercentBucket;

public class StatsReporter {
    public static void report(String action, String resultCode) {
        reportWithText(action, resultCode, null);
    }

    public static void reportWithText(String action, String resultCode, String text) {
        Context context = AppEnv.getContext2();
        if (PercentBucket.shouldRecord(context, 1)) {
            Bundle bundle = new Bundle();
            bundle.putString("action_s", action);
            // Null or empty result codes and texts are left out of the bundle rather than sent as
            // empty strings.
            if (!TextUtils.isEmpty(resultCode)) {
                bundle.putString("result_code_s", resultCode);
            }
            if (!TextUtils.isEmpty(text)) {
                bundle.putString("text_s", text);
            }
            try {
                // Exceptions from the send are swallowed, so reporting does not break callers such
                // as the OAID flow.
                AppEnv.sendBundle("PH", 67247477, bundle);
            } catch (Exception ignored) {
            }
        }
    }
}
