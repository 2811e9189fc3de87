/*
 * Shows a short, non-cancelable tip with an optional message and icon, and can close itself after
 * three seconds. show calls the base show first, which runs onCreate and initViews, so the icon
 * view is looked up before its entry animation starts. Auto-dismiss posts the shared dismiss1
 * action through UiRunner. onDismiss cancels that pending action, runs the caller's callback and
 * stops the icon animation, so manual and timed closes go through the same cleanup.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.ui2.DimenIds;
import app.ui2.ResIdsC;
import app.main.core.ui.Ui2;
import app.ui2.ViewIds;
import app.ui.helpers.UiRunner;

public final class TipDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final boolean autoDismiss;
    public final Function0<Unit> dismiss1;
    public final Function0<Unit> dismissCallback;
    public ImageView iconView;
    public final int iconRes;

    public String message;

    public TipDialog(Context context, String str, Function0<Unit> function0, boolean z, int i) {
        // mask 88: height, style and background keep their defaults
        super(context, LayoutInflater.from(context).inflate(ResIdsC.LAYOUT_TIP, new FrameLayout(context)),
                -1, 0, 0, 0.0f, 0, 88, null);
        this.message = str;
        this.iconRes = i;
        this.dismissCallback = function0;
        this.autoDismiss = z;

        // closes the dialog once the auto-dismiss delay has passed
        final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
            DismissAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                dismissIfShowing();
                return Unit.INSTANCE;
            }

            public final void dismissIfShowing() {
                // This check makes a timed run harmless when the dialog has already closed or
                // never reached the screen.
                if (TipDialog.this.isShowing()) {
                    TipDialog.this.dismiss();
                }
            }
        }
        this.dismiss1 = new DismissAction();
    }

    public TipDialog(Context context, String str, Function0 function0, boolean z, int i, int i1,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 2, 4, 8 and 16 default the message and callback to null, auto-dismiss to false
        // and the icon to NO_ICON.
        this(context, (i1 & 2) != 0 ? null : str, (i1 & 4) != 0 ? null : function0, (i1 & 8) != 0 ? false : z,
                (i1 & 16) != 0 ? DimenIds.NO_ICON : i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This replaces the outside-touch setting made in BaseDialog; with cancelable set to
        // false, neither back presses nor outside taps can close the tip.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        initViews();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        UiRunner.cancel(this.dismiss1);
        Function0<Unit> function0 = this.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.clearAnimation();
        }
    }

    @Override
    public void show() {
        // Guards against a repeat show, which would otherwise schedule a second timer and restart
        // the animation.
        if (!isShowing()) {
            super.show();
            if (this.autoDismiss) {
                UiRunner.runDelayed(3000L, this.dismiss1);
            }
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), Ui2.TIP_SHOW_ANIM));
            }
        }
    }

    public final void initViews() {
        this.iconView = (ImageView) findViewById(ViewIds.ICON_VIEW);
        // A null or empty message leaves the layout's own text in place; in the same way, NO_ICON
        // keeps the layout's own image.
        if (!TextUtils.isEmpty(this.message)) {
            ((TextView) findViewById(ViewIds.MESSAGE)).setText(this.message);
        }
        if (this.iconRes != DimenIds.NO_ICON) {
            ((ImageView) findViewById(ViewIds.ICON)).setImageResource(this.iconRes);
        }
    }
}
