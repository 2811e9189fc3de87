/*
 * Wraps a caller-supplied content view in a dialog whose size, dim level and window background are
 * applied to the window on each show. The constructor installs the view at once through
 * setupWindow. show reads the stored fields every time, so a changed width or height takes effect
 * at the next show. dismiss ignores calls while hidden and swallows any exception it raises.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseDialog extends Dialog {
    public final int backgroundRes;
    public final Context context;
    public final float dimAmount;
    public int height;
    public final View view;
    public int width;

    public BaseDialog(Context context, View view, int i, int i2, int i3, float f, int i4) {
        super(context, i3);
        this.context = context;
        this.view = view;
        this.width = i;
        this.height = i2;
        this.dimAmount = f;
        this.backgroundRes = i4;
        setupWindow();
    }

    // each set bit in i5 selects the default for its parameter
    public BaseDialog(Context context, View view, int i, int i2, int i3, float f, int i4, int i5, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 4, 8, 16, 32 and 64 select width, height, theme, dim and background; for example,
        // mask 88 gives height -2, theme 0 and a transparent background.
        this(context, view, (i5 & 4) != 0 ? -2 : i, (i5 & 8) != 0 ? -2 : i2, (i5 & 16) != 0 ? 0 : i3, (i5 & 32) != 0 ? 0.7f : f, (i5 & 64) != 0 ? android.R.color.transparent : i4);
    }

    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        Activity activity;
        Context context = this.context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // A non-Activity context, or an Activity that is finishing or destroyed, makes show a
        // silent no-op.
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // A dialog already on screen is dismissed first, so the new attributes are applied
                // when it is shown again.
                if (isShowing()) {
                    dismiss();
                }
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(this.backgroundRes);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.dimAmount = this.dimAmount;
                    attributes.width = this.width;
                    attributes.height = this.height;
                    window.setAttributes(attributes);
                    super.show();
                }
            }
        }
    }

    /**
     * requestWindowFeature must come before setContentView, because a window feature cannot be
     * requested once content has been added.
     */
    public final void setupWindow() {
        // no title bar
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
        setContentView(this.view);
    }
}
