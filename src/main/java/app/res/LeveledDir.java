/*
 * Shows a non-cancelable dialog whose text comes from a stored string preference, and lets the
 * user copy part of it. A lazy factory builds the dialog once, on the first getDialog call, and
 * show forwards to it. The factory splits the preference into a label and a value, falls back to
 * two default strings, and wires three throttled handlers: copy, share-then-copy and close. The
 * handlers reach back into this class through the static copy helper, which ends in
 * copyToClipboard.
 */
package app.res;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.core.core.common.guard.Checker;
import app.bridge.services.Router;
import app.params.ShareParams;
import app.crash.util.StringDecoder;
import app.cache4.StringValue;
import app.ui.screen.res.binding.ConstraintDetailBinding;
import app.view.clicks.ViewClicksKt;
import com.blankj.utilcode.util.ToastUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LeveledDir {
    public final Activity hostActivity;
    /**
     * LazyKt.lazy defaults to synchronized mode, so concurrent first calls still build only one
     * dialog.
     */
    public final Lazy dialogLazy;

    public LeveledDir(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.hostActivity = activity;
        // Lazily builds the non-cancelable dialog.
        final class DialogFactory extends Lambda<Dialog> implements Function0<Dialog> {
            public DialogFactory() {
                super(0);
            }

            @Override
            public final Dialog invoke() {
                Dialog dialog = new Dialog(LeveledDir.this.hostActivity, ResIdsExtra.theme);
                LeveledDir leveledDir = LeveledDir.this;
                // Neither an outside touch nor the back key closes the dialog, so only the close
                // image dismisses it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // 17 is Gravity.CENTER; getWindow can return null, hence the guard.
                if (window != null) window.setGravity(17);
                ShareParams showParams = new ShareParams();
                showParams.setAction(StringDecoder.decode(""));
                // Because the dialog is lazy, this action runs once per instance, before the
                // preference is read.
                showParams.build().run();
                String raw = ((StringValue) Router.RouterDefaultsKt.getStringPreference$default(Router.INSTANCE.getRouter(), null, 1, null).get()).value();
                // The configured text must split into exactly two parts; otherwise the defaults are used.
                Object result;
                try {
                    // A limit of 0 means every delimiter splits. Text with one delimiter gives two
                    // pieces; text with none or two gives one or three pieces, which the check
                    // rejects.
                    result = StringsKt.split((CharSequence) raw, new String[]{StringDecoder.decode("")}, false, 0);
                    if (((List) result).size() != 2) {
                        throw new IllegalStateException(StringDecoder.decode("").toString());
                    }
                } catch (Throwable t2) {
                    // Any failure, including the size check, becomes a Result.Failure value
                    // instead of propagating, so a bad preference never stops the dialog from
                    // being built.
                    result = ResultKt.createFailure(t2);
                }
                List pieces = CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
                // leveled holds exactly two entries either way, so indexes 0 and 1 below stay in
                // range.
                List leveled = (List) (result instanceof Result.Failure ? pieces : result);
                ConstraintDetailBinding binding = ConstraintDetailBinding.inflate(LayoutInflater.from(dialog.getContext()));
                Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
                binding.label.setText((CharSequence) leveled.get(0));
                TextView copyView = binding.detail;
                Intrinsics.checkNotNullExpressionValue(copyView, StringDecoder.decode(""));
                ViewClicksKt.throttleClick$default(copyView, 0L, new CopyClick(leveledDir, dialog, leveled), 1, null);
                TextView valueView = binding.value;
                Intrinsics.checkNotNullExpressionValue(valueView, StringDecoder.decode(""));
                // Both handlers capture this instance, the dialog and the list, and both end by
                // copying entry 1.
                ViewClicksKt.throttleClick$default(valueView, 0L, new ShareClick(leveledDir, dialog, leveled), 1, null);
                binding.value.setText((CharSequence) leveled.get(1));
                ImageView closeView = binding.image;
                Intrinsics.checkNotNullExpressionValue(closeView, StringDecoder.decode(""));
                ViewClicksKt.throttleClick$default(closeView, 0L, new DismissClick(dialog), 1, null);
                Window w = dialog.getWindow();
                if (w != null) w.setContentView(binding.getRoot());
                Window w2 = dialog.getWindow();
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                if (w2 != null) w2.setLayout(-1, -2);
                return dialog;
            }
        }
        this.dialogLazy = LazyKt.lazy(new DialogFactory());
    }

    public final void show() {
        getDialog().show();
    }

    public final void copyToClipboard(Context context, String content) {
        // Returns without copying or showing a toast when the checker asks to skip this context.
        if (Checker.INSTANCE.shouldSkip(context)) return;
        Object svc = context.getSystemService(StringDecoder.decode(""));
        // A missing clipboard service ends in a NullPointerException, not a silent return.
        if (svc == null) throw new NullPointerException(StringDecoder.decode(""));
        ClipboardManager cm = (ClipboardManager) svc;
        cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), content));
        ToastUtils.showShort(ResIdsMain.resIdToast);
    }

    public final Dialog getDialog() {
        return (Dialog) this.dialogLazy.getValue();
    }

    public static final Activity getActivity(LeveledDir $this) {
        return $this.hostActivity;
    }

    /**
     * Static bridge called by the click handlers.
     */
    public static final void copy(LeveledDir $this, Context context, String text) {
        $this.copyToClipboard(context, text);
    }
}
