/*
 * Runs a permission prompt screen that is opened through the static Navigator, which first stores
 * a completion callback in a static field and then starts the activity with an int extra.
 * onCreateBinding inflates the view, and onViewCreated sets up edge-to-edge insets, records an
 * ExtraParams event and wires two throttled clicks: close finishes the screen, and the action text
 * opens a ChoiceDialog whose confirm finishes it. When a result for request code 11 or 22 comes
 * back, the screen finishes, and if the permission is granted it first makes a follow-up request
 * with code 2 and runs the stored callback. All instances share the callback field, so the most
 * recent start decides which callback runs.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.crash.util.StringDecoder;
import app.view.clicks.ViewClicksKt;

import app.params.ExtraParams;
import app.ui2.BaseActivity;
import app.ui.main.list.PermissionHelper;
import app.ui.main.list.ResourceIds;
import app.cleaner.core.ui.binding.HttpClient;
import app.dialog.ChoiceDialog;
import app.dialog.DeviceInfo;
import shared.window.bars.ext.EdgeToEdge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionActivity extends BaseActivity<HttpClient> {

    /**
     * Shared entry point that callers use to set the callback and start the screen.
     */
    public static final Navigator navigator = new Navigator(null);

    /**
     * Static, so the callback set before launch is still there when the result arrives. It is
     * replaced only by setCallback, so a callback from an earlier launch stays in place until the
     * next start.
     */
    public static Function0<Unit> callback = null;
    /**
     * Key for the int extra read in onViewCreated; if the intent lacks it, the count is 0.
     */
    public final String extra = StringDecoder.decode("");

    public static final void setCallback(Function0<Unit> function0) {
        callback = function0;
    }

    public static final void onResultHandled(int result) {
    }

    @Override
    public void onViewCreated(HttpClient binding, Bundle savedInstances) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        // Turns on edge-to-edge drawing before insets are applied to the content.
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);

        ExtraParams extraParams = new ExtraParams();
        extraParams.setAction(StringDecoder.decode(""));
        extraParams.setSource(StringDecoder.decode(""));
        extraParams.build().run();
        // A missing extra yields 0.
        int count = getIntent().getIntExtra(extra, 0);

        ImageView closeButton = binding.closeButton;
        Intrinsics.checkNotNullExpressionValue(closeButton, StringDecoder.decode(""));
        // Closing finishes the screen without running the stored callback, so the caller is never
        // notified on this path.
        ViewClicksKt.throttleClick$default(closeButton, 0L, (Function1<View, Unit>) result -> {
            Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
            finish();
            return Unit.INSTANCE;
        }, 1, null);

        TextView actionText = binding.actionText;
        Intrinsics.checkNotNullExpressionValue(actionText, StringDecoder.decode(""));
        // The action does not finish the screen directly; only the dialog's confirm lambda below
        // does.
        ViewClicksKt.throttleClick$default(actionText, 0L, (Function1<View, Unit>) result -> {
            Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));

            int count_ = ResourceIds.TITLE_RES_ID;
            new ChoiceDialog(
                    PermissionActivity.this,
                    count_, null, () -> {
                finish();
                return Unit.INSTANCE;
            }, DeviceInfo.STANDARD, 0, 4, null).show();

            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    public HttpClient onCreateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // Inflated without a parent and not attached; the non-null check after it throws if
        // inflate returned null.
        HttpClient binding = HttpClient.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void onActivityResult(int requestCodeAuthorize, int resultCode, Intent data) {
        super.onActivityResult(requestCodeAuthorize, resultCode, data);

        // Only request codes 11 and 22 are handled here. A result with any other code only goes to
        // super, and the screen stays open.
        if (requestCodeAuthorize == 11 || requestCodeAuthorize == 22) {
            // For example, code 22 with the permission granted triggers requestPermission(this,
            // 2), then the callback, then finish. If the permission is denied, the screen only
            // finishes and the callback does not run.
            if (PermissionHelper.INSTANCE.isPermissionGranted(this)) {
                int requestCodeAuthorize2 = 2;
                PermissionHelper.INSTANCE.requestPermission(this, requestCodeAuthorize2);

                // The static field is read once into a local, so the null check and the invoke act
                // on the same value.
                final Function0<Unit> callback_ = PermissionActivity.callback;
                if (callback_ != null) {
                    callback_.invoke();
                }
            }
            finish();
        }
    }

    public static final class Navigator {

        public Navigator() {
        }

        public Navigator(DefaultConstructorMarker marker) {
            this();
        }

        public final void setCallback(Function0<Unit> function0) {
            PermissionActivity.setCallback(function0);
        }

        public final void handle(int result) {
            PermissionActivity.onResultHandled(result);
        }

        /**
         * Stores the callback before startActivity, so it is in place before the new screen can
         * return a result. The count goes into the intent under the key this method decodes.
         */
        public final void start(
                Context context,
                int count,
                int requestCodeAuthorize,
                Function0<Unit> function0
        ) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            setCallback(function0);
            handle(requestCodeAuthorize);
            context.startActivity(new Intent(context, PermissionActivity.class)
                    .putExtra(StringDecoder.decode(""), count));
        }
    }
}
