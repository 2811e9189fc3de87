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

import app.core.core.common.event.ShowParams;
import app.core.core.common.guard.Checker;
import app.bridge.services.Router;
import app.crash.util.StringDecoder;
import app.cache4.StringValue;
import app.ui.screen.res.binding.ConstraintDetailBinding;
import common.util.core.core.AppEntry;
import common.view.core.ui.ViewClickKt;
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
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) window.setGravity(17);
                ShowParams showParams = new ShowParams();
                showParams.setAction(StringDecoder.decode(""));
                showParams.getRequest().sendBroadcast();
                String raw = ((StringValue) Router.DefaultImpls.fetchDefault(Router.INSTANCE.getService(), null, 1, null).get()).getValue();
                // The configured text must split into exactly two parts; otherwise the defaults are used.
                Object result;
                try {
                    result = StringsKt.split$default((CharSequence) raw, new String[]{StringDecoder.decode("")}, false, 0, 6, null);
                    if (((List) result).size() != 2) {
                        throw new IllegalStateException(StringDecoder.decode("").toString());
                    }
                } catch (Throwable t2) {
                    result = ResultKt.createFailure(t2);
                }
                List pieces = CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
                List leveled = (List) (result instanceof Result.Failure ? pieces : result);
                ConstraintDetailBinding binding = ConstraintDetailBinding.inflate(LayoutInflater.from(dialog.getContext()));
                Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
                binding.titleText.setText((CharSequence) leveled.get(0));
                TextView copyView = binding.copyButton;
                Intrinsics.checkNotNullExpressionValue(copyView, StringDecoder.decode(""));
                ViewClickKt.onSingleClick$default(copyView, 0L, new CopyClick(leveledDir, dialog, leveled), 1, null);
                TextView valueView = binding.valueText;
                Intrinsics.checkNotNullExpressionValue(valueView, StringDecoder.decode(""));
                ViewClickKt.onSingleClick$default(valueView, 0L, new ShareClick(leveledDir, dialog, leveled), 1, null);
                binding.valueText.setText((CharSequence) leveled.get(1));
                ImageView closeView = binding.closeButton;
                Intrinsics.checkNotNullExpressionValue(closeView, StringDecoder.decode(""));
                ViewClickKt.onSingleClick$default(closeView, 0L, new DismissClick(dialog), 1, null);
                Window w = dialog.getWindow();
                if (w != null) w.setContentView(binding.getRoot());
                Window w2 = dialog.getWindow();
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
        if (Checker.INSTANCE.shouldSkip(context)) return;
        Object svc = context.getSystemService(StringDecoder.decode(""));
        if (svc == null) throw new NullPointerException(StringDecoder.decode(""));
        ClipboardManager cm = (ClipboardManager) svc;
        cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), content));
        AppEntry.showToast(ResIdsMain.resIdToast);
    }

    public final Dialog getDialog() {
        return (Dialog) this.dialogLazy.getValue();
    }

    public static final Activity getActivity(LeveledDir $this) {
        return $this.hostActivity;
    }

    public static final void copy(LeveledDir $this, Context context, String text) {
        $this.copyToClipboard(context, text);
    }
}
