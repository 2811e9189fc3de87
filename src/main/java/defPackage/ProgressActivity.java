/*
 * Runs the startup screen, which animates a progress bar from 0 to 100 while waiting for
 * AppConfigView to report a Naturalness mode, then records that mode, notifies
 * AttributionNotifier, opens the next screen and closes. Two signals meet in applyText: the
 * animation reaching 100 sets started, and the listener stores the mode in modeRef. Whichever
 * comes second triggers the hand-off, and a mode arriving early ends the animation at once. If
 * FlagStore is not yet enabled, the DialogGate must be answered before the progress starts.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import trade.battery.matrices.app.App;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.startup.module.manager.ModuleManager;
import app.core.common.ui.AppConfigView;
import app.core.common.ui.AppSettingsLauncher;
import app.core.common.ui.StartupInitializer;
import app.crash.util.StringDecoder;
import app.bridge.services.ContextInitializer;
import app.flag.FlagStore;
import app.flag.DialogGate;
import app.params.ExtraParams;
import app.core.common.stats.events.LeveledDir;
import app.bridge.services.Router;
import app.bridge.services.ActivityNavigator;
import app.cache4.LongValue;
import app.attribution.lifecycle.AttributionNotifier;
import app.attribution.lifecycle.Naturalness;
import app.core.common.ui.ActivityProgressBinding;

/**
 * Its start point is onCreate2 with the view binding, not onCreate.
 */
public final class ProgressActivity extends AppSettingsLauncher {


    public ValueAnimator animator;   // clears on destroy

    /**
     * Set once, when the animation first reports a value of 100 or more, and never reset.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Holds the latest mode from the listener, and stays null until the first callback.
     */
    public final AtomicReference<Naturalness> modeRef = new AtomicReference<>();

    static {
        StringDecoder.decode("");
    }

    /**
     * The gate is built on first access through getModuleRef; the first callback enables the flag
     * and starts the progress, and the second disables it and closes the activity.
     */
    public final Lazy<DialogGate> moduleLazy = LazyKt.lazy(() -> {
        ProgressActivity activity = this;

        return DialogGate.FACTORY.create(
                activity,
                () -> {
                    LeveledDir dialog = new LeveledDir();
                    dialog.setTitle(StringDecoder.decode("EhMdAgQRAAAJCBUeBgQ="));
                    dialog.setMessage(StringDecoder.decode("AwYGEQA="));
                    dialog.build().run();

                    // The flag is enabled before the progress starts, so a later onCreate2 skips
                    // the gate and calls startProgress directly.
                    FlagStore.PROVIDER.get().enable(activity);
                    ModuleManager.Companion.setup(activity.getApplicationContext());
                    activity.startProgress();
                    return Unit.INSTANCE;
                },
                () -> {
                    LeveledDir dialog = new LeveledDir();
                    dialog.setTitle(StringDecoder.decode("EhMdAgQRAAAJCBUeBgQ="));
                    dialog.setMessage(StringDecoder.decode("EAQSARYX"));
                    dialog.build().run();

                    FlagStore.PROVIDER.get().disable(activity);
                    activity.finish();
                    return Unit.INSTANCE;
                }

        );
    });

    /**
     * The animated value is an Integer from ValueAnimator.ofInt, so the cast unboxes it to the
     * 0–100 range.
     */
    public static final void onAnimationUpdate(QMUIProgressBar progressBar, ProgressActivity activity, ValueAnimator animation) {
        Object progress = animation.getAnimatedValue();

        int progressInt = (int) progress;
        progressBar.setProgress(progressInt);

        // The check applies to every update at or above 100, but compareAndSet flips started only
        // on the first one.
        if (progressInt >= 100) {
            activity.started.compareAndSet(false, true);
            activity.applyText(StringDecoder.decode(""));
        }
    }


    /**
     * It is registered as the gate's show listener, so it runs when the dialog appears and only
     * builds and runs an ExtraParams event.
     */
    public static final void onDialogDismiss(DialogInterface dialog) {
        ExtraParams extras = new ExtraParams();
        extras.setKey(StringDecoder.decode(""));
        extras.build().run();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Unregistering here keeps AppConfigView from calling applyText on a destroyed activity.
        AppConfigView.Instance.get().removeListener(listener);
        // stop animator
        if (animator != null) {
            animator.cancel();
        }

        animator = null;
    }

    // Stores the reported mode and reacts to it.

    public final Function1<Naturalness, Unit> listener = new Function1() {
        public Object invoke(Object value) {
            this.invoke((Naturalness) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Naturalness mode) {
            modeRef.set(mode);

            // if animation already finished, perform the action immediately.
            // Otherwise ending the animation triggers it.
            applyText(StringDecoder.decode(""));
        }
    };

    /**
     * The key argument is not read; the outcome depends only on started and modeRef.
     */
    public final void applyText(String key) {
        if (started.get()) {
            Naturalness mode = modeRef.get();
            // When the animation finishes with no mode reported, the activity falls back to
            // NATURAL and stops listening, so a later report cannot trigger a second hand-off.
            if (mode == null) {
                AppConfigView.Instance.get().removeListener(listener);
                AppConfigView.Instance.get().show(this, Naturalness.NATURAL);
                AttributionNotifier.INSTANCE.notifyAttribution(Naturalness.NATURAL);
                finishWithChecks();
                return;
            }
            switch (mode) {
                case UNNATURAL:
                    AppConfigView.Instance.get().show(this, Naturalness.UNNATURAL);
                    AttributionNotifier.INSTANCE.notifyAttribution(Naturalness.UNNATURAL);
                    finishWithChecks();
                    return;
                case NATURAL:
                    AppConfigView.Instance.get().show(this, Naturalness.NATURAL);
                    AttributionNotifier.INSTANCE.notifyAttribution(Naturalness.NATURAL);
                    finishWithChecks();
                    return;
                default:
                    return;
            }
        } else {
            // Before the animation finishes, a known mode only shortens the wait, and a null mode
            // leaves the animation running.
            Naturalness mode = modeRef.get();
            if (mode == null) {
                return;
            }
            switch (mode) {
                case UNNATURAL:
                    if (animator == null)
                        throw new IllegalArgumentException(StringDecoder.decode("").toString());
                    // ValueAnimator.end jumps to the final value and fires the update listener
                    // with 100, which sets started and re-enters applyText on its first branch.
                    animator.end();
                    return;
                case NATURAL:
                    if (animator == null)
                        throw new IllegalArgumentException(StringDecoder.decode("").toString());
                    animator.end();
                    return;
                default:
                    break;
            }
        }

    }


    public final void begin() {
        QMUIProgressBar progressBar = getBinding().progressBar;

        progressBar.setVisibility(View.VISIBLE);


        animator = ValueAnimator.ofInt(0, 100);
        // The duration in milliseconds comes from a stored long preference, so a value of 0 makes
        // the bar reach 100 almost at once.
        animator.setDuration(Router.INSTANCE.getRouter().getLongPreference().get().value());

        progressBar.setMaxValue(100);
        progressBar.setType(2);

        animator.addUpdateListener(o -> onAnimationUpdate(progressBar, this, (ValueAnimator) o));

        animator.start();

        // The listener is added after the animator exists, so an early mode that reaches the
        // second branch of applyText finds a non-null animator to end.
        AppConfigView.Instance.get().addListener(this, listener);
    }

    public final void startProgress() {
        begin();
    }

    public final void finishWithChecks() {
        // It reads back the mode that AppConfigView.show stored, and throws if nothing was stored.
        Naturalness mode = AppConfigView.Instance.get().getMode(this);
        if (mode == null)
            throw new IllegalStateException(StringDecoder.decode("").toString());

        AppConfigView.Instance.get().setMode(this, mode);
        // The next screen is launched before finish, so the task is not left empty.
        ActivityNavigator.LeveledDir.launchForResult(ActivityNavigator.LOOKUP.get(), this, null, 2, null);
        finish();
    }

    @Override
    public void onCreate2(ActivityProgressBinding binding, Bundle bundle) {
        ExtraParams extras = new ExtraParams();
        extras.setKey(StringDecoder.decode(""));
        // The delay is the time in milliseconds since the value held by App.Companion, truncated
        // to an int.
        extras.setDelay((int) (SystemClock.elapsedRealtime() - App.Companion.get()));
        extras.build().run();
        StartupInitializer.Companion.setup(this, binding);

        if (FlagStore.PROVIDER.get().isEnabled(this)) {
            startProgress();
        } else {
            // A rebuilt activity reuses the same lazy gate, and this check keeps an already
            // showing dialog from being shown again.
            if (getModuleRef().isShowing()) return;
            getModuleRef().setOnShowListener(ProgressActivity::onDialogDismiss);

            getModuleRef().show();
        }
        ContextInitializer.LOOKUP.get().configure(this);
    }

    /**
     * The cast is redundant because the Lazy is already typed, and the first call creates the
     * gate.
     */
    public final DialogGate getModuleRef() {
        return (DialogGate) this.moduleLazy.getValue();
    }

}
