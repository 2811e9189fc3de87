/*
 * Shows a two-button dialog whose content view is inflated from a layout resource, with the
 * buttons found by one of two id pairs chosen by the mode given at construction. onCreate reads
 * mode to pick the pair and attaches a click handler to each button it finds. Each handler builds
 * and runs a ShareParams key/value record and then dismisses the dialog. It then asks
 * PermissionHelper for a permission with the stored requestCode, opens settings, or runs the
 * optional okCallback. The constructor sets activity, mode, okCallback and requestCode once, and
 * only those handlers read them later.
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
import kotlin.jvm.internal.Intrinsics;

import app.ui.main.list.PermissionHelper;
import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;
import app.params.ExtraParams;
import app.params.ShareParams;
import app.ui.dialog.BaseDialog;

public final class ChoiceDialog extends BaseDialog {

    public Activity activity;
    /**
     * Optional; when null, the OK button only dismisses the dialog.
     */
    public Function0<Unit> okCallback;
    /**
     * Selects which pair of button ids onCreate wires; it cannot be null, because inflateContent
     * rejects a null mode before this field is assigned.
     */
    public DeviceInfo mode;
    /**
     * Passed to PermissionHelper by both permission-request buttons; the settings button uses its
     * own fixed code instead.
     */
    public final int requestCode;

    // Uses null for each callback whose bit is set in mask
    public ChoiceDialog(Activity activity, int dialogRes, Function0<Unit> okCallback, Function0<Unit> confirmAction, DeviceInfo permissionType, int requestCode, int mask,
                        DefaultConstructorMarker defaultsMarker) {
        // Example: mask 12 has bits 4 and 8 set, so both callbacks become null, while mask 0
        // passes both through unchanged; no other mask bit has any effect here.
        this(activity, dialogRes, ((mask & 4) != 0) ? null : okCallback, ((mask & 8) != 0) ? null : confirmAction, permissionType, requestCode);
    }

    public ChoiceDialog(Activity activity, int dialogRes, Function0<Unit> okAction, Function0<Unit> permissionAction,
                        DeviceInfo layoutMode, int requestCode) {
        // The content view must exist before the superclass constructor runs, so a static helper
        // builds it; the fields below are still unset while BaseDialog initialises.
        super(activity, inflateContent(activity, dialogRes, layoutMode), -1, 0, 0, 0.6f, 0, 88, (DefaultConstructorMarker) null);
        this.activity = activity;
        this.okCallback = okAction;
        this.mode = layoutMode;
        this.requestCode = requestCode;
    }

    /**
     * Throws a null-check exception if activity or layoutMode is null. Because inflate attaches
     * the layout to the new FrameLayout parent, the returned view is that FrameLayout, not the
     * layout's own root.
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
        // A mode other than STANDARD or ALTERNATE matches no case and leaves the buttons without
        // listeners.
        DeviceInfo deviceInfo = mode;
        switch (deviceInfo) {
            case STANDARD: {
                // Runs a key/value ExtraParams record once per onCreate, before any listener is
                // attached.
                ExtraParams extraParams = new ExtraParams();
                extraParams.setKey(StringDecoder.decode(""));
                extraParams.setValue(StringDecoder.decode(""));
                extraParams.build().run();
                TextView cancelText = findViewById(ResourceIds3.primaryAction);
                // A layout that lacks one of these ids is tolerated; that button simply gets no
                // handler.
                if (cancelText != null) {
                    cancelText.setOnClickListener(v -> onPermissionClick(this, v));
                }
                TextView confirmText = findViewById(ResourceIds3.secondaryAction);
                // No code follows the switch, so break and return both just end onCreate.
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
                extraParams.build().run();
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

    /**
     * Dismisses first and then asks PermissionHelper for the permission with the stored
     * requestCode.
     */
    public static final void onPermissionClick(ChoiceDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().run();
        dialog.dismiss();
        PermissionHelper.INSTANCE.requestPermission(dialog.activity, dialog.requestCode);
    }

    /**
     * Same record-then-dismiss sequence, but it opens settings through PermissionHelper with the
     * fixed request code 1 rather than requestCode.
     */
    public static final void onSettingsClick(ChoiceDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().run();
        dialog.dismiss();
        PermissionHelper.INSTANCE.openSettingsForResult(dialog.activity, 1);
    }

    /**
     * Behaves exactly like onPermissionClick; it is bound to the ALTERNATE layout's primary
     * button.
     */
    public static final void onRetryClick(ChoiceDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().run();
        dialog.dismiss();
        PermissionHelper.INSTANCE.requestPermission(dialog.activity, dialog.requestCode);
    }

    /**
     * Dismisses before running okCallback, so the callback runs after the dialog is closed; if the
     * callback is null, dismissal is the only effect.
     */
    public static final void onOkClick(ChoiceDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setKey(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.build().run();
        dialog.dismiss();
        Function0<Unit> callback = dialog.okCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
