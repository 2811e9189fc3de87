/*
 * Shows a two-button dialog whose content view is inflated from a caller-supplied layout and whose
 * button wiring depends on the style value. In onCreate, PRIMARY wires confirm and cancel buttons
 * and SECONDARY wires negative and quit buttons. Each click goes to one of the static handlers,
 * which dismiss the dialog and then call AccountRepository, a stored callback, or both. Each style
 * branch and each handler first builds and runs an ExtraParams before doing its own work.
 */
package app.ui.dialog4;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.crash.util.StringDecoder;
import app.params.ExtraParams;
import app.startup3.ResourceIdsD;
import app.ui.dialog.BaseDialog;

public final class ActionDialog extends BaseDialog {

    /**
     * Kept so the settings and permission handlers can pass it to AccountRepository after the
     * dialog is dismissed.
     */
    public Activity activity;
    public AppSettingsLauncher style;
    /**
     * Optional, and each handler null-checks it before invoking. Both onNegativeClick and
     * onPermissionClick run it.
     */
    public Function0<Unit> onNegativeCallback;
    public Function0<Unit> onPositiveCallback;

    // Inflated before super() so the base dialog receives the content view.
    private static View createView(Activity activity, int layoutResId) {
        View inflate = LayoutInflater.from(activity).inflate(layoutResId, new FrameLayout(activity));
        return inflate;
    }

    public ActionDialog(
            Activity activity,
            int layoutResId,
            Function0<Unit> onPositiveCallback,
            Function0<Unit> onNegativeCallback,
            AppSettingsLauncher style
    ) {
        super(
                activity,
                createView(activity, layoutResId),
                -1, 0, 0,
                0.6f, 0, 88,
                null
        );
        this.activity = activity;
        this.onPositiveCallback = onPositiveCallback;
        this.onNegativeCallback = onNegativeCallback;
        this.style = style;
    }

    /**
     * Default-argument form. Bit 4 of the mask replaces onPositiveCallback with null, and bit 8
     * does the same for onNegativeCallback. For example, mask 12 builds a dialog with neither
     * callback, and mask 0 keeps both. Other bits have no effect here.
     */
    public ActionDialog(Activity activity, int layoutResId, Function0<Unit> onPositiveCallback, Function0<Unit> onNegativeCallback, AppSettingsLauncher style, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                activity,
                layoutResId,
                (i & 4) != 0 ? null : onPositiveCallback,
                (i & 8) != 0 ? null : onNegativeCallback,
                style
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // style must be non-null, because a Java switch on a null enum throws
        // NullPointerException. Arrow cases do not fall through, and any value other than these
        // two leaves every button without a listener.
        switch (this.style) {
            case PRIMARY -> {
                ExtraParams params = new ExtraParams();
                params.setTitle(StringDecoder.decode(""));
                params.setMessage(StringDecoder.decode(""));
                params.build().run();

                // Each button is looked up by id and wired only if the layout contains it. If a
                // layout lacks one of these ids, that button simply does nothing.
                TextView confirmButton = findViewById(ResourceIdsD.CONFIRM_BUTTON);
                if (confirmButton != null) {
                    confirmButton.setOnClickListener(v -> onPositiveClick(this, v));
                }

                TextView cancelButton = findViewById(ResourceIdsD.CANCEL_BUTTON);
                if (cancelButton != null) {
                    // In PRIMARY style the cancel button goes through onPermissionClick. That
                    // handler requests a permission with request code 1 and then runs
                    // onNegativeCallback.
                    cancelButton.setOnClickListener(v -> onPermissionClick(this, v));
                }
            }
            case SECONDARY -> {
                ExtraParams params = new ExtraParams();
                params.setTitle(StringDecoder.decode(""));
                params.setMessage(StringDecoder.decode(""));
                params.build().run();

                TextView negativeButton = findViewById(ResourceIdsD.NEGATIVE_BUTTON);
                if (negativeButton != null) {
                    // In SECONDARY style the negative button goes to onSettingsClick rather than
                    // onNegativeClick, so it invokes no callback.
                    negativeButton.setOnClickListener(v -> onSettingsClick(this, v));
                }

                TextView quitButton = findViewById(ResourceIdsD.QUIT_BUTTON);
                if (quitButton != null) {
                    quitButton.setOnClickListener(v -> onNegativeClick(this, v));
                }
            }
        }
    }

    /**
     * Dismisses first, then hands the stored activity to AccountRepository.openEnableLocation. No
     * callback runs on this path.
     */
    public static final void onSettingsClick(ActionDialog actionDialog, View view) {
        ExtraParams params = new ExtraParams();
        params.setTitle(StringDecoder.decode(""));
        params.setMessage(StringDecoder.decode(""));
        params.build().run();

        actionDialog.dismiss();
        app.permission2.AccountRepository.INSTANCE.openEnableLocation(
                actionDialog.activity
        );
    }

    public static final void onPermissionClick(ActionDialog actionDialog, View view) {
        ExtraParams params = new ExtraParams();
        params.setTitle(StringDecoder.decode(""));
        params.setMessage(StringDecoder.decode(""));
        params.build().run();

        actionDialog.dismiss();
        app.permission2.AccountRepository.INSTANCE.requestPermission(
                actionDialog.activity,
                1
        );
        // Invoked after requestPermission returns. It is skipped when null, for example when the
        // mask constructor had bit 8 set.
        Function0<Unit> function0 = actionDialog.onNegativeCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onNegativeClick(ActionDialog actionDialog, View view) {
        ExtraParams params = new ExtraParams();
        params.setTitle(StringDecoder.decode(""));
        params.setMessage(StringDecoder.decode(""));
        params.build().run();

        // The dialog is dismissed before the callback runs, so a callback that opens another
        // dialog or checks isShowing sees this one already dismissed.
        actionDialog.dismiss();
        Function0<Unit> function0 = actionDialog.onNegativeCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Positive path: dismiss, then run onPositiveCallback if it is set. Unlike the settings and
     * permission handlers, it makes no AccountRepository call.
     */
    public static final void onPositiveClick(ActionDialog actionDialog, View view) {
        ExtraParams params = new ExtraParams();
        params.setTitle(StringDecoder.decode(""));
        params.setMessage(StringDecoder.decode(""));
        params.build().run();

        actionDialog.dismiss();
        Function0<Unit> function0 = actionDialog.onPositiveCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
