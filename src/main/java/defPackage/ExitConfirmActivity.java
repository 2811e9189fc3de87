/*
 * A screen built from an image-and-text row where tapping the text passes two actions to
 * PermissionRequester.requestWithCallbacks and tapping the icon just finishes. One action runs the
 * static exit callback and then finishes; the other only finishes. The callback is a static field,
 * so it is shared across every instance.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.BaseActivity;
import app.ui.base.host.PermissionRequester;
import app.crash.util.StringDecoder;
import app.ui.binding5.ImageTextRowBinding;

public final class ExitConfirmActivity extends BaseActivity<ImageTextRowBinding> {

    // Run once the exit is confirmed, before this screen finishes.
    public static Function0<Unit> onExitCallback;
    /**
     * Companion.getCallback reads the static field through getOnExitCallback.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public final Function0<Unit> getCallback() {
            return ExitConfirmActivity.getOnExitCallback();
        }
    }

    /**
     * Handles taps on the title; the view argument is not used.
     */
    public static final void showConfirmDialog$lambda$2(ExitConfirmActivity exitConfirmActivity, View view) {
        Intrinsics.checkNotNullParameter(exitConfirmActivity, StringDecoder.decode(""));
        // Confirming runs the exit callback (if any) and closes the screen.
        final class ExitAction extends Lambda implements Function0 {
            public ExitAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // The callback is read when the action runs, not when the tap happens, so the
                // latest value assigned to the field is the one used.
                Function0<Unit> callback = ExitConfirmActivity.Companion.getCallback();
                // With no callback set, the screen still finishes.
                if (callback != null) {
                    callback.invoke();
                }
                exitConfirmActivity.finish();
            }
        }
        // Dismissing only closes the screen.
        final class CancelAction extends Lambda implements Function0 {
            public CancelAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                exitConfirmActivity.finish();
            }
        }
        // This method only builds the two actions and passes them on.
        PermissionRequester.INSTANCE.requestWithCallbacks(exitConfirmActivity, new ExitAction(), new CancelAction());
    }

    /**
     * Handles taps on the icon: it closes the screen without running the callback.
     */
    public static final void finishActivity$lambda$6(ExitConfirmActivity exitConfirmActivity, View view) {
        Intrinsics.checkNotNullParameter(exitConfirmActivity, StringDecoder.decode(""));
        exitConfirmActivity.finish();
    }

    @Override
    public void bindViews(ImageTextRowBinding imageTextRowBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(imageTextRowBinding, StringDecoder.decode(""));
        // Each lambda captures this activity and forwards to a static handler.
        imageTextRowBinding.title.setOnClickListener(view -> showConfirmDialog$lambda$2(this, view));
        imageTextRowBinding.icon.setOnClickListener(view -> finishActivity$lambda$6(this, view));
    }

    @Override
    public ImageTextRowBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ImageTextRowBinding imageTextRowBinding = ImageTextRowBinding.inflate(inflater);
        // This throws if inflate returned null instead of returning a null binding.
        Intrinsics.checkNotNullExpressionValue(imageTextRowBinding, StringDecoder.decode(""));
        return imageTextRowBinding;
    }

    /**
     * This returns null until some code assigns onExitCallback.
     */
    public static final Function0 getOnExitCallback() {
        return onExitCallback;
    }
}
