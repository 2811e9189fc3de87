/*
 * A modal confirmation dialog with a confirm button and a dismiss button. The back key and touches
 * outside do not close it. A click on either button notifies the optional listener and then closes
 * the dialog. The window is centred and as wide as the display. show and dismiss catch failures
 * instead of rethrowing them.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import app.ui.main.list.StringIds;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null; clicks then only close the dialog.
     */
    public ConfirmListener listener;

    public interface ConfirmListener {
        void dismiss();

        void onConfirm();
    }

    // Consumes the back key so the dialog cannot be closed with it.
    public static final boolean consumeBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; returning true marks the event as handled, so the dialog
        // stays open. Every other key returns false and is processed as usual.
        return keyCode == 4;
    }

    public ConfirmDialog(Context context) {
        super(context, StringIds.DIALOG_THEME);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        setContentView(ResourceIds.layoutConfirmDialog);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(ConfirmDialog::consumeBackKey);
        ((TextView) findViewById(ResourceIds3.btnConfirm)).setOnClickListener(this);
        ((TextView) findViewById(ResourceIds3.btnDismiss)).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            setCanceledOnTouchOutside(false);
            // 17 is Gravity.CENTER, which centres the window both ways.
            window.setGravity(17);
            WindowManager.LayoutParams attributes = window.getAttributes();
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // Only the width is changed, to the display width in pixels; the height keeps its
            // value from the theme and layout.
            attributes.width = point.x;
            window.setAttributes(attributes);
        }
    }

    public final void setListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
    }

    @Override
    public void show() {
        // Any exception while showing is printed and not rethrown, so the caller carries on with
        // the dialog not visible.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Any Throwable from closing is ignored without a trace.
        try {
            super.dismiss();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither button and falls through to the final
        // dismiss.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        int cancelId = ResourceIds3.btnDismiss;
        if (valueOf != null && valueOf.intValue() == cancelId) {
            ConfirmListener confirmListener = this.listener;
            if (confirmListener != null) {
                confirmListener.dismiss();
            }
            dismiss();
        } else {
            cancelId = ResourceIds3.btnConfirm;
            if (valueOf != null && valueOf.intValue() == cancelId) {
                ConfirmListener confirmListener2 = this.listener;
                if (confirmListener2 != null) {
                    confirmListener2.onConfirm();
                }
                dismiss();
            }
        }
        // Runs on every click, so any click closes the dialog; after either button branch, dismiss
        // is called a second time.
        dismiss();
    }
}
