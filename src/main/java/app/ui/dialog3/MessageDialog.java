/*
 * Shows a top-anchored, non-cancelable message dialog with a title, message and icon, and reports
 * its life cycle to an optional listener. The constructor inflates the content view. onCreate
 * installs that view, sets up the window and then calls bindViews, which fills the texts and icon
 * and wires two click targets. Tapping the content sets the confirmed flag and notifies onConfirm,
 * while the close button only dismisses. show and onStop forward to the listener, and onStop
 * passes along whether a confirm tap happened.
 */
package app.ui.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.anim.LeveledDir;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds2;
import app.ui.main.list.ResourceIds3;
import app.ui.main.list.StringIds;

public final class MessageDialog extends LeveledDir {
    public final Activity activity;
    public final int iconRes;
    /**
     * Optional, and assigned from outside before showing; while it is null every callback is
     * skipped.
     */
    public Listener2 listener;
    public final String title;
    public final String message;
    public View contentView;
    /**
     * Set by any tap on the content view, never reset here, and handed to onStop so the listener
     * can tell a confirmed close from a plain one.
     */
    public boolean confirmed;

    public MessageDialog(Activity activity, String title, String message, int iconRes) {
        super(activity, StringIds.DIALOG_THEME);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        // Inflated with no parent so that onCreate can install it as the dialog's whole content.
        View inflate = LayoutInflater.from(getContext()).inflate(ResourceIds.LAYOUT_DIALOG, null);
        this.contentView = inflate;
    }

    // Uses the default icon when the mask has flag 8 set.
    public MessageDialog(Activity activity, String title, String message, int iconRes, int defaultsMask,
            DefaultConstructorMarker marker) {
        // Example: RatePrompt passes iconRes 0 with mask 8, so 8 & 8 = 8 is non-zero and the
        // default icon replaces the 0.
        this(activity, title, message, (defaultsMask & 8) != 0 ? ResourceIds2.DEFAULT_ICON : iconRes);
    }

    /**
     * Callback order: onShow right after the window appears, onConfirm on each content tap, then
     * onStop with the final confirmed flag.
     */
    public interface Listener2 {
        void onConfirm();

        void onShow();

        void onStop(boolean confirmed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.contentView;
        Intrinsics.checkNotNull(view);
        setContentView(view);
        Window it = getWindow();
        if (it != null) {
            // 48 is Gravity.TOP, which pins the dialog to the top of the screen.
            it.setGravity(48);
        }
        Window window = getWindow();
        // Width -1 (MATCH_PARENT) spans the screen and height -2 (WRAP_CONTENT) fits the layout.
        // The flags field is assigned 8 (FLAG_NOT_FOCUSABLE) rather than OR-ed, so that becomes
        // the only window flag.
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.width = -1;
        }
        if (params != null) {
            params.height = -2;
        }
        if (params != null) {
            params.flags = 8;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(params);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setWindowAnimations(StringIds.WINDOW_ANIMATION);
        }
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because findViewById only searches the installed content.
        bindViews();
        setCancelable(false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bindViews() {
        TextView titleView = (TextView) findViewById(ResourceIds3.TITLE_VIEW);
        TextView messageView = (TextView) findViewById(ResourceIds3.MESSAGE_VIEW);
        // An empty title or message leaves whatever text the layout already holds.
        if (this.title.length() > 0) {
            if (titleView != null) {
                titleView.setText(this.title);
            }
        }
        if (this.message.length() > 0) {
            if (messageView != null) {
                messageView.setText(this.message);
            }
        }
        ImageView closeBtn = (ImageView) findViewById(ResourceIds3.CLOSE_BUTTON);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    MessageDialog.closeClicked(MessageDialog.this, view);
                }
            });
        }
        ImageView icon = (ImageView) findViewById(ResourceIds3.ICON_VIEW);
        if (icon != null) {
            icon.setImageDrawable(getContext().getDrawable(this.iconRes));
        }
        // The whole content view acts as the confirm target, and the close button's own listener
        // takes its taps.
        if (this.contentView != null) {
            this.contentView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    MessageDialog.confirmClicked(MessageDialog.this, view);
                }
            });
        }
    }

    public static final void closeClicked(MessageDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismiss();
    }

    /**
     * The listener hears onConfirm before the flag is set, and the dialog stays open; each further
     * tap calls onConfirm again.
     */
    public static final void confirmClicked(MessageDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Listener2 currentListener = dialog.listener;
        if (currentListener != null) {
            currentListener.onConfirm();
        }
        dialog.confirmed = true;
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        Listener2 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onShow();
        }
    }

    @Override // android.app.Dialog
    public void onStop() {
        super.onStop();
        Listener2 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onStop(this.confirmed);
        }
    }

    // Shows the dialog and closes it again after three seconds.
    public final void showAutoDismiss() {
        // The guard keeps a second call during display from showing again or posting a second
        // timer.
        if (!isShowing()) {
            show();
            // The timer runs on the main looper, so the delayed dismiss happens on the UI thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    MessageDialog.dismissIfShowing(MessageDialog.this);
                }
            }, 3000L);
        }
    }

    public static final void dismissIfShowing(MessageDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        // The user may already have closed the dialog with the close button before the timer
        // fires.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // Skips dismissing while the host activity is finishing or destroyed.
    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        if (this.activity.isFinishing()) {
            return;
        }
        if (!this.activity.isDestroyed()) {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    // Back presses are ignored.
    @Override // android.app.Dialog
    public void onBackPressed() {
    }

    static {
        StringDecoder.decode("");
    }
}
