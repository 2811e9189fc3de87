/*
 * Shows a privacy consent dialog that cannot be cancelled, with body text built from four styled
 * segments, two of them tappable links. Both links call proceed, which opens the user agreement
 * page in WebActivity and leaves the dialog on screen. The cancel button only dismisses. The
 * confirm button dismisses and then runs the constructor's callback, so the caller learns of
 * consent only through that callback. The content view is inflated in a static helper because it
 * must be passed to the BaseDialog constructor.
 */
package app.iap.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import defPackage.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SpanUtils;
import app.view.clicks.ViewClicksKt;

import app.core.AppEnv;
import androidx.core.content.ContextCompat;

import app.params.ExtraParams;
import app.resources2.ResIdsMain;
import app.resources2.StringResIds;
import app.iap.core.feature.ViewIds;
import app.bridge.services.StringProvider;
import app.crash.util.StringDecoder;
import app.ui.dialog.BaseDialog;

public final class PrivacyDialog extends BaseDialog {
    /**
     * Run only by the confirm button, after dismiss; cancel and link taps never run it.
     */
    public final Function0<Unit> callback;

    public PrivacyDialog(Context context, Function0<Unit> callback) {
        super(context, inflateContent(context, callback), -1, -1, 0, 0.0f, 0, 112, null);
        this.callback = callback;
    }

    // Argument checks and inflation have to run before the base constructor.
    private static View inflateContent(Context context, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        // Because a parent is given, inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout, so the dialog's content is this wrapper and the layout root
        // keeps its own layout params.
        View inflate = LayoutInflater.from(context).inflate(ResIdsMain.dialogPrivacy, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * Target of the second clickable span; it does exactly what onLinkClick does, and the view
     * argument is unused.
     */
    public static final void onAgreeClick(PrivacyDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.proceed();
    }

    /**
     * Static accessor through which ConfirmClickAction reads the callback.
     */
    public static final Function0 getCallback(PrivacyDialog this$0) {
        return this$0.callback;
    }

    /**
     * Target of the first clickable span; the dialog is not dismissed.
     */
    public static final void onLinkClick(PrivacyDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.proceed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ExtraParams appConfig = new ExtraParams();
        appConfig.setKey(StringDecoder.decode(""));
        appConfig.build().run();
        // Together these block the back key and outside touches, so only the cancel or confirm
        // button can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Segments alternate plain text in textColor and a link in linkColor, plain then link then
        // plain then link. Each set call styles the segment appended just before it, every segment
        // is 16sp, and the false passed to setClickSpan turns off link underlining.
        SpanUtils spanBuilder = SpanUtils.with((TextView) findViewById(ViewIds.contentText));
        spanBuilder.append(StringDecoder.decode(""));
        spanBuilder.setForegroundColor(ContextCompat.getColor(getContext(), StringResIds.textColor));
        spanBuilder.setFontSize(16, true);
        spanBuilder.append(StringDecoder.decode(""));
        spanBuilder.setClickSpan(ContextCompat.getColor(getContext(), StringResIds.linkColor), false, view -> onLinkClick(this, view));
        spanBuilder.setFontSize(16, true);
        spanBuilder.append(StringDecoder.decode(""));
        spanBuilder.setForegroundColor(ContextCompat.getColor(getContext(), StringResIds.textColor));
        spanBuilder.setFontSize(16, true);
        spanBuilder.append(StringDecoder.decode(""));
        spanBuilder.setClickSpan(ContextCompat.getColor(getContext(), StringResIds.linkColor), false, view -> onAgreeClick(this, view));
        spanBuilder.setFontSize(16, true);
        // Flushes the last pending segment and sets the assembled text on contentText.
        spanBuilder.create();
        View cancelView = findViewById(ViewIds.cancelButton);
        Intrinsics.checkNotNullExpressionValue(cancelView, StringDecoder.decode(""));
        // Function1 wrapper for throttleClick: invoke casts its argument to View and returns Unit.
        final class CancelClickAction extends Lambda implements Function1 {
            public CancelClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handle((View) o);
                return Unit.INSTANCE;
            }

            public final void handle(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Dismiss only; the callback is not run, so the caller gets no signal on cancel.
                PrivacyDialog.this.dismiss();
            }
        }
        ViewClicksKt.throttleClick$default(cancelView, 0L, new CancelClickAction(), 1, null);
        View confirmView = findViewById(ViewIds.confirmButton);
        Intrinsics.checkNotNullExpressionValue(confirmView, StringDecoder.decode(""));
        final class ConfirmClickAction extends Lambda implements Function1 {
            public ConfirmClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handle((View) o);
                return Unit.INSTANCE;
            }

            public final void handle(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                PrivacyDialog.this.dismiss();
                // Runs after dismiss, so the callback sees the dialog already closed.
                PrivacyDialog.getCallback(PrivacyDialog.this).invoke();
            }
        }
        ViewClicksKt.throttleClick$default(confirmView, 0L, new ConfirmClickAction(), 1, null);
    }

    public final void proceed() {
                WebActivity.Launcher launcher = WebActivity.Companion;
        // The app-wide context from AppEnv, not the dialog's own, is used both to start
        // WebActivity and to look up the agreement URL.
        Context context = AppEnv.getContext2();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        launcher.start(context, StringProvider.LOOKUP.get().getUserAgreementUrl(context));
    }
}
