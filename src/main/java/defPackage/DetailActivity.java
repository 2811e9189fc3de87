/*
 * Forwards a title and subtitle, read from the launch Intent, to another screen and then closes.
 * When the view is created it reads the extras. If AppUtils reports availability it opens
 * MainMenuActivity2 directly; otherwise it shows a QuickSettings dialog, and the dialog's two
 * callbacks either launch SaveBatteryActivity2 or just finish. The isHandled flag links
 * onViewCreated to onResume, so a resume that follows setup is not treated as a return. A later
 * resume launches SaveBatteryActivity2 when QuickSettings is supported, then finishes.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import app.ui2.BaseActivity;
import app.shared.core.settings.AppUtils;
import app.ui.main.list.BooleanFlag;
import app.ui.binding4.FrameBinding;
import app.shared.core.ui.quicksettings.QuickSettings;
import app.crash.util.StringDecoder;
import shared.window.bars.ext.EdgeToEdge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetailActivity extends BaseActivity<FrameBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by onViewCreated and cleared at the end of every onResume, so it lasts only until the
     * first resume after setup.
     */
    public boolean isHandled;
    /**
     * loadArguments replaces this decoded default only when the matching intent extra is non-null;
     * otherwise the default is what gets forwarded.
     */
    public String title = StringDecoder.decode("");
    public String subtitle = StringDecoder.decode("");

    /**
     * Static read access that the anonymous dialog callback in loadArguments uses to pass the
     * current title and subtitle.
     */
    public static final String titleOf(DetailActivity activity) {
        return activity.title;
    }

    public static final String subtitleOf(DetailActivity activity) {
        return activity.subtitle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Support is queried before the request code is checked, so the query runs on every
        // result, not only the handled one.
        boolean isSupported = QuickSettings.Companion.isSupported(this);
        // Only request code 24 is handled, the code that OptInActivity.Companion.start uses.
        // Whatever the resultCode, this result closes the screen, and it opens
        // SaveBatteryActivity2 first when QuickSettings is supported.
        if (requestCode == 24) {
            if (isSupported) {
                SaveBatteryActivity2.launcher.launch(this, this.title, this.subtitle);
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A false flag means onViewCreated has not run since the previous resume. Returning here
        // then forwards to SaveBatteryActivity2 when supported and finishes.
        if (!isHandled) {
            if (BooleanFlag.INSTANCE.isEnabled()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            if (QuickSettings.Companion.isSupported(this)) {
                SaveBatteryActivity2.launcher.launch(this, title, subtitle);
            }
            finish();
        }
        // Cleared unconditionally, so the skip granted by onViewCreated covers only one resume.
        isHandled = false;
    }

    public final void loadArguments() {
        // Each extra overrides its field only when present, so a missing extra keeps the earlier
        // value instead of writing null.
        String extraTitle = getIntent().getStringExtra(StringDecoder.decode(""));
        if (extraTitle != null) {
            this.title = extraTitle;
        }
        String extraSubtitle = getIntent().getStringExtra(StringDecoder.decode(""));
        if (extraSubtitle != null) {
            this.subtitle = extraSubtitle;
        }
        AppUtils appUtils = AppUtils.Companion.getInstance();
        boolean isAvailable = appUtils.isAvailable();
        // When available, the arguments go straight to MainMenuActivity2, and this activity is not
        // finished on this path.
        if (isAvailable) {
            MainMenuActivity2.Launcher.launch$default(MainMenuActivity2.LAUNCHER, this, title, subtitle, 0, true, false, null, 96, null);
        } else {
            // Positive dialog path: opens SaveBatteryActivity2 with the stored title and subtitle,
            // then closes this screen.
            Function0<Unit> launchDetailAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    launchDetail();
                    return Unit.INSTANCE;
                }

                public final void launchDetail() {
                    SaveBatteryActivity2.ActivityLauncher launcher = SaveBatteryActivity2.launcher;
                    launcher.launch(DetailActivity.this, DetailActivity.titleOf(DetailActivity.this), DetailActivity.subtitleOf(DetailActivity.this));
                    DetailActivity.this.finish();
                }
            };
            // Other dialog path: logs only when BooleanFlag is enabled, then closes this screen
            // without launching anything.
            Function0<Unit> logIfDebugAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    logIfDebug();
                    return Unit.INSTANCE;
                }

                public final void logIfDebug() {
                    if (BooleanFlag.INSTANCE.isEnabled()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    finish();
                }
            };
            QuickSettings.Companion.showDialog(this, launchDetailAction, logIfDebugAction);
        }
    }

    @Override
    public void onViewCreated(FrameBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        EdgeToEdge.applyInsets(this);
        EdgeToEdge.enable(this);
        // loadArguments runs before the flag is set. Setting it afterwards makes the next onResume
        // skip its launch-and-finish branch.
        loadArguments();
        isHandled = true;
    }

    @Override
    public FrameBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Inflates from the activity's own inflater; the parameter is only null-checked.
        FrameBinding inflate = FrameBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit Intent for this activity with no extras, leaving arguments to the
         * caller.
         */
        public final Intent start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent();
            intent.setClass(context, DetailActivity.class);
            return intent;
        }

        public final void start(Context context, String title, String subtitle) {
            // Adds the title and subtitle as string extras and starts the activity from the given
            // context.
            context.startActivity(start(context).putExtra(StringDecoder.decode(""), title).putExtra(StringDecoder.decode(""), subtitle));
        }
    }
}
