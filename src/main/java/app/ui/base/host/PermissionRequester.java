/*
 * Requests one permission through PermissionHelper and reacts to the result; DeviceUtils.isR()
 * picks which name is requested. Both request methods pass an anonymous ForwardingCallback that
 * first forwards the result to its parent, then ignores the reported flag and re-checks a fixed
 * permission against the app context. request shows a toast when that permission is missing, while
 * requestWithCallbacks runs the granted or denied callback.
 */
package app.ui.base.host;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.access.permission.handler.ForwardingCallback;
import calmevex.core.ui.guide.internal.PermissionHelper;

import app.core.AppEnv;

import app.crash.util.StringDecoder;
import app.ui.helpers.DeviceUtils;
import app.ui.helpers.ToastUtils;

public final class PermissionRequester {
    /**
     * Shared stateless instance; the marker constructor only delegates to the no-argument one.
     */
    public static final Request INSTANCE = new Request((DefaultConstructorMarker) null);

    public static final class Request {
        public Request() { }

        public Request(DefaultConstructorMarker marker) {
            this();
        }

        public final void request(Activity activity, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            ArrayList arrayList = new ArrayList();
            // The isR() check picks one of two names, so the list always holds exactly one entry.
            arrayList.add(StringDecoder.decode(DeviceUtils.INSTANCE.isR() ? "" : ""));
            PermissionHelper.requestPermissions(
                    activity, new ForwardingCallback() {
                        @Override
                        public void onResult(boolean z, String... strArr) {
                            Intrinsics.checkNotNullParameter(strArr, StringDecoder.decode("BgQaDTUXCzIEEgcbBg0W"));
                            // The varargs array is copied before forwarding, so the parent
                            // receives its own array.
                            super.onResult(z, Arrays.copyOf(strArr, strArr.length));
                            // The outcome comes from this fresh check rather than from z, so the
                            // callback fires only if the permission is held when the result
                            // arrives.
                            if (!PermissionHelper.isGranted(AppEnv.getContext2(),
                                    StringDecoder.decode("Aw8QBgobHXEdBAYfABAWGg0PWiM3Oy0aMiQsJiwxKzIuPicgKiA4GCg="))) {
                                ToastUtils.show$default(activity, StringDecoder.decode("hO/8kvjxnPvcicDX"), 0, 4, null);
                            } else if (callback != null) {
                                callback.invoke();
                            }
                        }
                    }, (String[]) arrayList.toArray(new String[0]));
        }

        public final void requestWithCallbacks(Activity activity, Function0<Unit> grantedCallback, Function0<Unit> deniedCallback) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            ArrayList arrayList = new ArrayList();
            arrayList.add(StringDecoder.decode(DeviceUtils.INSTANCE.isR() ? "" : ""));
            PermissionHelper.requestPermissions(
                    activity, new ForwardingCallback() {
                        @Override
                        public void onResult(boolean z, String... strArr) {
                            Intrinsics.checkNotNullParameter(strArr, StringDecoder.decode("BgQaDTUXCzIEEgcbBg0W"));
                            super.onResult(z, Arrays.copyOf(strArr, strArr.length));
                            if (PermissionHelper.isGranted(AppEnv.getContext2(),
                                    StringDecoder.decode("Aw8QBgobHXEdBAYfABAWGg0PWiM3Oy0aMiQsJiwxKzIuPicgKiA4GCg="))) {
                                // Either callback may be null; exactly one branch is taken per
                                // result, and a null callback in that branch is skipped silently.
                                if (grantedCallback != null) {
                                    grantedCallback.invoke();
                                    return;
                                }
                                return;
                            }

                            if (deniedCallback != null) {
                                deniedCallback.invoke();
                            }
                        }
                    }, (String[]) arrayList.toArray(new String[0]));
        }
    }
}
