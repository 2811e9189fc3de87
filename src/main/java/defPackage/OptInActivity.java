/*
 * Opt-in screen with a close control, a help control and a result path that tells its caller
 * whether QuickSettings is supported. On creation it enables edge-to-edge drawing, runs an
 * ExtraParams action and wires click handlers that finish the screen, either directly or after an
 * ActionDialog. When a result for request code 32 arrives, it checks QuickSettings support and
 * sets result code 24 with a boolean extra matching that check. It then launches QuickSettings
 * with 2 or 1 and finishes. Callers start it through Companion.start, which expects a result.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui2.BaseActivity;
import app.ui.helpers.ToastUtils;
import app.params.ExtraParams;
import app.ui.LayoutIds;
import app.ui.binding4.ProfileBinding;
import app.ui.dialog4.ActionDialog;
import app.ui.dialog4.AppSettingsLauncher;
import app.shared.core.ui.quicksettings.QuickSettings;
import app.crash.util.StringDecoder;
import app.view.clicks.ViewClicksKt;
import shared.window.bars.ext.EdgeToEdge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OptInActivity extends BaseActivity<ProfileBinding> {
    public static final Companion Companion = new Companion(null);

    public OptInActivity() {
        StringDecoder.decode("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored and leave the screen open.
        if (requestCode != 32) {
            return;
        }
        // The boolean extra written below mirrors this check: true on the supported branch, false
        // otherwise.
        if (QuickSettings.Companion.isSupported(this)) {
            ExtraParams params = new ExtraParams();
            params.setTitle(StringDecoder.decode(""));
            params.setMessage(StringDecoder.decode(""));
            // Builds and runs an ExtraParams action with a title and a message before the result
            // is set.
            params.build().run();

            Intent result = new Intent();
            result.putExtra(StringDecoder.decode(""), true);
            Unit unit = Unit.INSTANCE;
            // Both branches set result code 24, so the caller tells them apart by the boolean
            // extra, not by the code.
            setResult(24, result);

            // Launched after setResult; the result reaches the caller only when finish runs below.
            QuickSettings.Companion.launch(this, 2);
        } else {
            // Shows a toast and launches QuickSettings with 1 instead of 2, then records the
            // negative result.
            ToastUtils.show$default(this, StringDecoder.decode(""), 0, 4, null);
            QuickSettings.Companion.launch(this, 1);
            Intent result = new Intent();
            result.putExtra(StringDecoder.decode(""), false);
            Unit unit2 = Unit.INSTANCE;
            setResult(24, result);
        }
        // Both branches end here, so any handled result closes the screen. setResult must come
        // before this call for the caller to receive it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives Android's default cancelled result
        // and no extra.
        finish();
    }

    @Override
    public ProfileBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Inflated with no parent and without attaching, which leaves placement of the root to the
        // caller.
        ProfileBinding inflate = ProfileBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onViewCreated(ProfileBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        EdgeToEdge.applyInsets(this);
        EdgeToEdge.enable(this);

        // Sets a key and a value on a fresh ExtraParams and runs the built action once each time
        // the view is created.
        ExtraParams params = new ExtraParams();
        params.setKey(StringDecoder.decode(""));
        params.setValue(StringDecoder.decode(""));
        params.build().run();

        ImageView closeButton = binding.avatar;
        Intrinsics.checkNotNullExpressionValue(closeButton, StringDecoder.decode(""));
        // The avatar image serves as the close control and finishes the screen when clicked.
        ViewClicksKt.throttleClick$default(closeButton, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                OptInActivity.this.finish();
            }
        }, 1, null);

        TextView helpLabel = binding.name;
        Intrinsics.checkNotNullExpressionValue(helpLabel, StringDecoder.decode(""));
        // The name label opens an ActionDialog. The dialog's dismiss callback, not the tap itself,
        // finishes the screen.
        ViewClicksKt.throttleClick$default(helpLabel, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                new ActionDialog(OptInActivity.this, LayoutIds.THEME, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        dismiss();
                        return Unit.INSTANCE;
                    }

                    public final void dismiss() {
                        OptInActivity.this.finish();
                    }
                }, AppSettingsLauncher.PRIMARY, 4, null).show();
            }
        }, 1, null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            // Starts the screen for a result with request code 24, which
            // DetailActivity.onActivityResult handles when DetailActivity is the caller.
            activity.startActivityForResult(new Intent(activity, OptInActivity.class), 24);
        }
    }
}
