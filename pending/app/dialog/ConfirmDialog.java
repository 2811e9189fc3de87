package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ConfigSource.ActivityResult;
import ConfigSource.runtime.callbacks.Callback;
import ConfigSource.runtime.support.DefaultsMarker;
import ConfigSource.runtime.support.LambdaBase;
import ConfigSource.runtime.support.Preconditions;

import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;
import app.ui.base.host.PermissionRequester;
import app.ui.dialog.BaseDialog;

public final class ConfirmDialog extends BaseDialog {

    public Activity activity;
    public Callback<ActivityResult> confirmCallback;
    public Callback<ActivityResult> cancelCallback;
    public DeviceInfo mode;

    // Uses the default value for each argument whose bit is set in mask
    public ConfirmDialog(Activity activity, int dialogRes, Callback confirmAction, Callback cancelCallback, DeviceInfo permissionType, boolean dismissTouchOutside, int mask,
                         DefaultsMarker defaultsMarker) {
        this(activity, dialogRes, ((mask & 4) != 0) ? null : confirmAction, ((mask & 8) != 0) ? null : cancelCallback, permissionType, ((mask & 32) != 0) ? false : dismissTouchOutside);
    }

    public ConfirmDialog(Activity activity, int dialogRes, Callback<ActivityResult> confirmAction, Callback<ActivityResult> cancelCallback,
                         DeviceInfo layoutMode, boolean dismissTouchOutside) {
        super(activity, inflateContent(activity, dialogRes, layoutMode), -1, 0, 0, 0.7f, 0, 88, (DefaultsMarker) null);
        this.activity = activity;
        this.confirmCallback = confirmAction;
        this.cancelCallback = cancelCallback;
        this.mode = layoutMode;
    }

    private static View inflateContent(Activity activity, int dialogRes, DeviceInfo layoutMode) {
        Preconditions.checkParameterNotNull(activity, StringDecoder.decode(""));
        Preconditions.checkParameterNotNull(layoutMode, StringDecoder.decode(""));
        View inflate = LayoutInflater.from(activity).inflate(dialogRes, new FrameLayout(activity));
        Preconditions.checkResultNotNull(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfo deviceInfo = mode;
        switch (deviceInfo) {
            case STANDARD:
                TextView cancelText = findViewById(ResourceIds3.primaryAction);
                if (cancelText != null) {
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

    public static final void onShowDialogClick(ConfirmDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        // Confirms the dialog once the permission request has been handled
        final class ResultCallback extends LambdaBase implements Callback {
            public ResultCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return ActivityResult.INSTANCE;
            }

            public final void invokeAction() {
                ConfirmDialog.onPermissionResult(dialog);
            }
        }
        PermissionRequester.INSTANCE.request(dialog.activity, new ResultCallback());
    }

    public static final void onPermissionResult(ConfirmDialog dialog) {
        dialog.confirmDialog();
    }

    public static final void onCancelClick(ConfirmDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        dialog.cancelDialog();
    }

    public static final void onDismissClick(ConfirmDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        dialog.cancelDialog();
    }

    public static final void onOtherClick(ConfirmDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        // Confirms the dialog once the permission request has been handled
        final class ResultCallback extends LambdaBase implements Callback {
            public ResultCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return ActivityResult.INSTANCE;
            }

            public final void invokeAction() {
                ConfirmDialog.onPermissionResult(dialog);
            }
        }
        PermissionRequester.INSTANCE.request(dialog.activity, new ResultCallback());
    }

    public final void confirmDialog() {
        Callback<ActivityResult> callback = this.confirmCallback;
        if (callback != null) {
            callback.invoke();
        }
        dismiss();
    }

    public final void cancelDialog() {
        dismiss();
        Callback<ActivityResult> callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
