/*
 * Shows a two-button dialog inflated from a layout resource and ends it through one of two paths.
 * onCreate picks one of two button id pairs by mode. In each pair, the first button asks
 * PermissionRequester for a permission and passes a callback that later calls onPermissionResult,
 * which runs confirmDialog; the second button calls cancelDialog directly. confirmDialog runs
 * confirmCallback and then dismisses, while cancelDialog dismisses and then runs cancelCallback,
 * so the two paths order their effects oppositely. Either callback may be null, in which case only
 * dismissal happens.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;
import app.ui.base.host.PermissionRequester;
import app.ui.dialog.BaseDialog;

public final class ConfirmDialog extends BaseDialog {

    public Activity activity;
    /**
     * Runs only once the permission request calls back; may be null.
     */
    public Function0<Unit> confirmCallback;
    /**
     * Runs after dismissal in cancelDialog; may be null.
     */
    public Function0<Unit> cancelCallback;
    /**
     * Selects the button id pair in onCreate; it cannot be null, because inflateContent rejects
     * null first.
     */
    public DeviceInfo mode;

    // Uses the default value for each argument whose bit is set in mask
    public ConfirmDialog(Activity activity, int dialogRes, Function0 confirmAction, Function0 cancelCallback, DeviceInfo permissionType, boolean dismissTouchOutside, int mask,
                         DefaultConstructorMarker defaultsMarker) {
        // Example: mask 44 is 4 + 8 + 32, so the call passes null, null and false for the two
        // callbacks and the touch flag.
        this(activity, dialogRes, ((mask & 4) != 0) ? null : confirmAction, ((mask & 8) != 0) ? null : cancelCallback, permissionType, ((mask & 32) != 0) ? false : dismissTouchOutside);
    }

    public ConfirmDialog(Activity activity, int dialogRes, Function0<Unit> confirmAction, Function0<Unit> cancelCallback,
                         DeviceInfo layoutMode, boolean dismissTouchOutside) {
        // Same superclass arguments as ChoiceDialog except the float, which is 0.7f here.
        super(activity, inflateContent(activity, dialogRes, layoutMode), -1, 0, 0, 0.7f, 0, 88, (DefaultConstructorMarker) null);
        this.activity = activity;
        this.confirmCallback = confirmAction;
        this.cancelCallback = cancelCallback;
        this.mode = layoutMode;
    }

    /**
     * Same helper as in ChoiceDialog: a null activity or layoutMode throws, and the FrameLayout
     * parent is the view returned.
     */
    private static View inflateContent(Activity activity, int dialogRes, DeviceInfo layoutMode) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(layoutMode, StringDecoder.decode(""));
        View inflate = LayoutInflater.from(activity).inflate(dialogRes, new FrameLayout(activity));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfo deviceInfo = mode;
        // Unlike ChoiceDialog, no params record is run here, only listeners are attached; a mode
        // other than these two attaches none.
        switch (deviceInfo) {
            case STANDARD:
                TextView cancelText = findViewById(ResourceIds3.primaryAction);
                if (cancelText != null) {
                    // The STANDARD primary button takes the permission path and the secondary
                    // button the cancel path; ALTERNATE repeats the same split with its own ids.
                    cancelText.setOnClickListener(v -> onOtherClick(this, v));
                }
                TextView confirmText = findViewById(ResourceIds3.secondaryAction);
                if (confirmText != null) {
                    confirmText.setOnClickListener(v -> onCancelClick(this, v));
                    break;
                } else {
                    return;
                }
            case ALTERNATE:
                TextView testText = findViewById(ResourceIds3.primaryActionAlt);
                if (testText != null) {
                    testText.setOnClickListener(v -> onShowDialogClick(this, v));
                }
                TextView offText = findViewById(ResourceIds3.secondaryActionAlt);
                if (offText != null) {
                    offText.setOnClickListener(v -> onDismissClick(this, v));
                    break;
                } else {
                    return;
                }
        }
    }

    /**
     * Does not dismiss here; the dialog stays shown until the callback given to
     * PermissionRequester calls onPermissionResult.
     */
    public static final void onShowDialogClick(ConfirmDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        // Confirms the dialog once the permission request has been handled
        final class ResultCallback extends Lambda implements Function0 {
            public ResultCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                ConfirmDialog.onPermissionResult(dialog);
            }
        }
        PermissionRequester.INSTANCE.request(dialog.activity, new ResultCallback());
    }

    /**
     * Entry point for both local ResultCallback classes; it delegates to confirmDialog.
     */
    public static final void onPermissionResult(ConfirmDialog dialog) {
        dialog.confirmDialog();
    }

    public static final void onCancelClick(ConfirmDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.cancelDialog();
    }

    /**
     * Same as onCancelClick, bound to the ALTERNATE layout's secondary button.
     */
    public static final void onDismissClick(ConfirmDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.cancelDialog();
    }

    /**
     * Identical to onShowDialogClick, bound to the STANDARD layout's primary button.
     */
    public static final void onOtherClick(ConfirmDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        // Confirms the dialog once the permission request has been handled
        final class ResultCallback extends Lambda implements Function0 {
            public ResultCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                ConfirmDialog.onPermissionResult(dialog);
            }
        }
        PermissionRequester.INSTANCE.request(dialog.activity, new ResultCallback());
    }

    /**
     * Runs confirmCallback before dismissing, so the callback executes while the dialog is still
     * showing; if the callback throws, dismiss is never reached.
     */
    public final void confirmDialog() {
        Function0<Unit> callback = this.confirmCallback;
        if (callback != null) {
            callback.invoke();
        }
        dismiss();
    }

    /**
     * Dismisses first and then runs cancelCallback, the reverse of confirmDialog; with a null
     * callback this is a plain dismiss.
     */
    public final void cancelDialog() {
        dismiss();
        Function0<Unit> callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
