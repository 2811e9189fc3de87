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
import ConfigSource.runtime.support.Preconditions;

import app.ui.main.list.PermissionHelper;
import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;
import app.params.ExtraParams;
import app.params.ShareParams;
import app.ui.dialog.BaseDialog;

public final class ChoiceDialog extends BaseDialog {

    public Activity activity;
    public Callback<ActivityResult> okCallback;
    public DeviceInfo mode;
    public final int requestCode;

    // Uses null for each callback whose bit is set in mask
    public ChoiceDialog(Activity activity, int dialogRes, Callback okCallback, Callback confirmAction, DeviceInfo permissionType, int requestCode, int mask,
                        DefaultsMarker defaultsMarker) {
        this(activity, dialogRes, ((mask & 4) != 0) ? null : okCallback, ((mask & 8) != 0) ? null : confirmAction, permissionType, requestCode);
    }

    public ChoiceDialog(Activity activity, int dialogRes, Callback<ActivityResult> okAction, Callback<ActivityResult> permissionAction,
                        DeviceInfo layoutMode, int requestCode) {
        super(activity, inflateContent(activity, dialogRes, layoutMode), -1, 0, 0, 0.6f, 0, 88, (DefaultsMarker) null);
        this.activity = activity;
        this.okCallback = permissionAction;
        this.mode = layoutMode;
        this.requestCode = requestCode;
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
            case STANDARD: {
                ExtraParams extraParams = new ExtraParams();
                extraParams.setKey(StringDecoder.decode(""));
                extraParams.setValue(StringDecoder.decode(""));
                extraParams.build().send();
                TextView cancelText = findViewById(ResourceIds3.primaryAction);
                if (cancelText != null) {
                    cancelText.setOnClickListener(v -> onPermissionClick(this, v));
                }
                TextView confirmText = findViewById(ResourceIds3.secondaryAction);
                if (confirmText != null) {
                    confirmText.setOnClickListener(v -> onSettingsClick(this, v));
                    break;
                } else {
                    return;
                }
            }
            case ALTERNATE: {
                ExtraParams extraParams = new ExtraParams();
                extraParams.setKey(StringDecoder.decode(""));
                extraParams.setValue(StringDecoder.decode(""));
                extraParams.build().send();
                TextView testText = findViewById(ResourceIds3.primaryActionAlt);
                if (testText != null) {
                    testText.setOnClickListener(v -> onRetryClick(this, v));
                }
                TextView offText = findViewById(ResourceIds3.secondaryActionAlt);
                if (offText != null) {
                    offText.setOnClickListener(v -> onOkClick(this, v));
                    break;
                } else {
                    return;
                }
            }
        }
    }

    public static final void onPermissionClick(ChoiceDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().send();
        dialog.dismiss();
        PermissionHelper.INSTANCE.requestPermission(dialog.activity, dialog.requestCode);
    }

    public static final void onSettingsClick(ChoiceDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().send();
        dialog.dismiss();
        PermissionHelper.INSTANCE.openSettings(dialog.activity, 1);
    }

    public static final void onRetryClick(ChoiceDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().send();
        dialog.dismiss();
        PermissionHelper.INSTANCE.requestPermission(dialog.activity, dialog.requestCode);
    }

    public static final void onOkClick(ChoiceDialog dialog, View it) {
        Preconditions.checkParameterNotNull(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().send();
        dialog.dismiss();
        Callback<ActivityResult> callback = dialog.okCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
