/*
 * A dialog that inflates the given layout into a new FrameLayout and, once created, binds click
 * handlers to buttons according to the DeviceInfo value in info. Every handler follows the same
 * sequence: it builds and shows a titled message through LeveledDir, dismisses this dialog, and
 * then either opens settings through ChargeSegment.instance or runs the stored onConfirm callback.
 * The FIRST value wires the two first-mode buttons, SECOND wires the two second-mode buttons, and
 * any other value wires none. The constructor must set activity and info before onCreate runs,
 * because the switch and the settings handlers both read them.
 */
package com.mirezo.app.core.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mirezo.app.core.ChargeSegment;
import app.ui.main.list.ResourceIds3;
import app.params.ExtraParams;
import com.mirezo.app.params.builder.LeveledDir;
import com.mirezo.app.strings.Strings2;
import app.ui.dialog.BaseDialog;

public final class AppEntry extends BaseDialog {
    public Activity activity;
    public DeviceInfo info;
    public Function0<Unit> onConfirm;

    public AppEntry(Activity activity, int layoutId, Function0<Unit> onCancel, Function0<Unit> onConfirm, DeviceInfo info, int flags) {
        super(activity, LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity)), -1, 0, 0, 0.6F, 0, 88, null);
        Intrinsics.checkNotNullParameter(activity, Strings2.get(""));
        // info has to be non-null here because onCreate switches on it, and a null enum in a
        // switch would throw.
        Intrinsics.checkNotNullParameter(info, Strings2.get(""));
        this.activity = activity;
        // onConfirm may be null, and confirm checks for that before invoking it.
        this.onConfirm = onConfirm;
        this.info = info;
    }

    // Bits 4 and 8 of the mask fall back to the default (null) callbacks
    public AppEntry(Activity activity, int layoutId, Function0 onCancel, Function0 onConfirm, DeviceInfo info, int flags, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a defaultsMask of 4 passes null for onCancel but keeps the caller's
        // onConfirm, while a mask of 12 nulls both.
        this(activity, layoutId, (defaultsMask & 4) != 0 ? null : onCancel, (defaultsMask & 8) != 0 ? null : onConfirm, info, flags);
    }

    /**
     * The notice is shown and the dialog is dismissed before the callback runs, so onConfirm
     * always runs after the dialog has closed. If onConfirm is null, for instance because bit 8
     * defaulted it, the message and dismiss still happen and only the call is skipped.
     */
    public static final void confirm(AppEntry dialog, View clicked) {
        Intrinsics.checkNotNullParameter(dialog, Strings2.get(""));
        LeveledDir builder = new LeveledDir();
        builder.setTitle(Strings2.get(""));
        builder.setMessage(Strings2.get(""));
        builder.build().show();
        dialog.dismiss();
        Function0<Unit> callback = dialog.onConfirm;
        if(callback != null) {
            callback.invoke();
        }

    }

    /**
     * Bound to the FIRST layout's firstButton; it opens settings on the activity the dialog was
     * built with, after dismissing the dialog.
     */
    public static final void onFirstAction(AppEntry dialog, View clicked) {
        Intrinsics.checkNotNullParameter(dialog, Strings2.get(""));
        LeveledDir builder = new LeveledDir();
        builder.setTitle(Strings2.get(""));
        builder.setMessage(Strings2.get(""));
        builder.build().show();
        dialog.dismiss();
        ChargeSegment.instance.openSettings(dialog.activity);
    }

    /**
     * Bound to the SECOND layout's settings button; apart from its message it does the same steps
     * as onFirstAction.
     */
    public static final void onSecondAction(AppEntry dialog, View clicked) {
        Intrinsics.checkNotNullParameter(dialog, Strings2.get(""));
        LeveledDir builder = new LeveledDir();
        builder.setTitle(Strings2.get(""));
        builder.setMessage(Strings2.get(""));
        builder.build().show();
        dialog.dismiss();
        ChargeSegment.instance.openSettings(dialog.activity);
    }

    /**
     * Bound to the FIRST layout's mode button; it differs from onFirstAction only by calling
     * openSettingsWithMode with mode 1.
     */
    public static final void openSettingsWithFlag(AppEntry dialog, View clicked) {
        Intrinsics.checkNotNullParameter(dialog, Strings2.get(""));
        LeveledDir builder = new LeveledDir();
        builder.setTitle(Strings2.get(""));
        builder.setMessage(Strings2.get(""));
        builder.build().show();
        dialog.dismiss();
        ChargeSegment.instance.openSettingsWithMode(dialog.activity, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must run first so the content view exists before findViewById looks up
        // the buttons.
        super.onCreate(savedInstanceState);
        DeviceInfo mode = this.info;
        TextView view;

        switch(mode) {
            case FIRST:
                ExtraParams firstEvent = new ExtraParams();
                firstEvent.setTitle(Strings2.get(""));
                firstEvent.setMessage(Strings2.get(""));
                firstEvent.build().show();
                // findViewById returns null when the inflated layout lacks this id, and in that
                // case the button is left without a listener instead of throwing.
                view = (TextView)this.findViewById(ResourceIds3.firstButton);
                if(view != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            onFirstAction(AppEntry.this, clicked);
                        }
                    });
                }
                view = (TextView)this.findViewById(ResourceIds3.firstModeButton);
                if(view != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            openSettingsWithFlag(AppEntry.this, clicked);
                        }
                    });
                }
                break;
            case SECOND:
                ExtraParams secondEvent = new ExtraParams();
                secondEvent.setTitle(Strings2.get(""));
                secondEvent.setMessage(Strings2.get(""));
                secondEvent.build().show();
                view = (TextView)this.findViewById(ResourceIds3.secondSettingsButton);
                if(view != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            AppEntry.onSecondAction(AppEntry.this, clicked);
                        }
                    });
                }

                view = (TextView)this.findViewById(ResourceIds3.secondButton);
                if(view != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            AppEntry.confirm(AppEntry.this, clicked);
                        }
                    });
                }
            // SECOND reaches this point without a break; the return ends onCreate just as a break
            // would, so both paths finish the same way.
            default:
                return;
        }
    }
}
