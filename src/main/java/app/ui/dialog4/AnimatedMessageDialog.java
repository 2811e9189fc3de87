/*
 * Shows a non-cancelable dialog with a Lottie animation and an optional message, and reports its
 * dismissal through an optional callback. show() plays the animation and, when autoDismiss is set,
 * schedules dismissAction on UiRunner for three seconds later. onDismiss cancels that same action,
 * runs the callback and clears the animation. Dialog.show runs onCreate on first display before
 * returning, so initViews has set animationView before show() checks it.
 */
package app.ui.dialog4;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.startup3.ResourceIdsA;
import app.startup3.ResourceIdsD;
import app.ui.dialog.BaseDialog;
import app.ui.helpers.UiRunner;

public final class AnimatedMessageDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public final boolean autoDismiss;
    public final Function0<Unit> onDismissCallback;
    public String message;
    public LottieAnimationView animationView;
    /**
     * One instance is created per dialog, so the object passed to UiRunner.runDelayed is the same
     * one later passed to UiRunner.cancel.
     */
    public final Function0<Unit> dismissAction;

    // Inflated before super() so the base dialog receives the content view.
    private static View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(ResourceIdsA.DIALOG_LAYOUT, new FrameLayout(context));
        return inflate;
    }

    public AnimatedMessageDialog(Context context, String message, Function0<Unit> onDismissCallback, boolean autoDismiss) {
        super(context, createView(context), -1, 0, 0, 0.7f, 0, 88, null);
        this.message = message;
        this.onDismissCallback = onDismissCallback;
        this.autoDismiss = autoDismiss;

        this.dismissAction = new Function0<>() {
            @Override
            public Unit invoke() {
                dismissDialog();
                return Unit.INSTANCE;
            }

            private void dismissDialog() {
                // Dismiss dialog if needed
                if (AnimatedMessageDialog.this.isShowing()) {
                    // The isShowing guard makes a delayed run harmless if the dialog was already
                    // dismissed some other way.
                    AnimatedMessageDialog.this.dismiss();
                }
            }
        };
    }

    /**
     * Default-argument form. Mask bit 2 nulls the message, bit 4 nulls the callback, and bit 8
     * forces autoDismiss to false. For example, mask 14 gives a dialog with no message or callback
     * that stays open until dismissed.
     */
    public AnimatedMessageDialog(Context context, String message, Function0<Unit> function0, boolean autoDismiss, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : message, (i & 4) != 0 ? null : function0, (i & 8) != 0 ? false : autoDismiss);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both cancel paths off, back presses and outside taps cannot close the dialog. Only
        // a dismiss() call, from the caller or from dismissAction, does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        initViews();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling first keeps a pending auto-dismiss from firing after an earlier manual
        // dismiss.
        UiRunner.cancel(this.dismissAction);
        Function0<Unit> function0 = this.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        if (this.animationView != null) {
            this.animationView.clearAnimation();
        }
    }

    @Override
    public void show() {
        // Repeated show() calls while the dialog is visible are ignored. This keeps the timer from
        // being posted twice and the animation from restarting.
        if (!isShowing()) {
            super.show();
            if (this.autoDismiss) {
                // Delay of 3000 ms. Without autoDismiss, the dialog stays until code dismisses it.
                UiRunner.runDelayed(3000L, this.dismissAction);
            }
            if (this.animationView != null) {
                this.animationView.playAnimation();
            }
        }
    }

    public final void initViews() {
        this.animationView = findViewById(ResourceIdsD.ANIMATION_VIEW);
        // A null or empty message leaves the layout's text unchanged. A non-empty message requires
        // MESSAGE_TEXT in the layout, because the lookup result is cast and used without a null
        // check.
        if (!TextUtils.isEmpty(this.message)) {
            ((TextView) findViewById(ResourceIdsD.MESSAGE_TEXT)).setText(this.message);
        }
    }
}
