/*
 * Reacts to authorization-page events from the verification SDK. Only event type 8 sends a report,
 * and every other type is ignored; loginAuth attaches a new instance to each login attempt.
 */
package app.login.verify.ui;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

import kotlin.jvm.internal.Intrinsics;

import app.params.ReportParams;
import app.crash.util.StringDecoder;

public final class AuthEventHandler extends AuthPageEventListener {
    @Override
    public void onEvent(int type, String json) {
        Intrinsics.checkNotNullParameter(
                json,
                StringDecoder.decode(""));
        // Type 8 is the only value checked, so a new event type reports nothing until it is added
        // here.
        if (type == 8) {
            ReportParams event = new ReportParams();
            event.setPageName(StringDecoder.decode(""));
            event.setEventName(StringDecoder.decode(""));
            event.report().send();
        }
    }
}
