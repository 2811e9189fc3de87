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

import runtime.LazyValue;
import runtime.LazyValues;
import runtime.PayOutcome;
import runtime.platform.functions.OneArgFunction;

import app.startup.module.manager.ModuleManager;
import app.core.common.ui.AppConfigView;
import app.core.common.ui.AppSettingsLauncher;
import app.core.common.ui.StartupInitializer;
import app.core.common.ui.Strings2;
import app.bridge.services.ContextInitializer;
import app.flag.DialogGate;
import app.params.ExtraParams;
import app.core.common.stats.events.LeveledDir;
import app.core.common.services.AppConfig;
import app.attribution.lifecycle.ApplicationLifecycle;
import app.bridge.services.LauncherProvider;
import app.cache4.LongValue;
import app.attribution.lifecycle.ActivityResult;
import app.attribution.lifecycle.Naturalness;
import app.ui2.BaseActivity;

public final class ProgressActivity extends AppSettingsLauncher {


    public ValueAnimator animator;   // clears on destroy

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicReference<Naturalness> modeRef = new AtomicReference<>();

    static {
        Strings2.decode("");
    }

    public final LazyValue<DialogGate> moduleLazy = LazyValues.lazyOf(() -> {
        ProgressActivity activity = this;

        return DialogGate.Companion.create(
                activity,
                () -> {
                    LeveledDir dialog = new LeveledDir();
                    dialog.setTitle(Strings2.decode("EhMdAgQRAAAJCBUeBgQ="));
                    dialog.setMessage(Strings2.decode("AwYGEQA="));
                    dialog.build().show();

                    ContextInitializer.Companion.get().show(activity);
                    ModuleManager.Companion.setup(activity.getApplicationContext());
                    activity.startProgress();
                    return PayOutcome.INSTANCE;
                },
                () -> {
                    LeveledDir dialog = new LeveledDir();
                    dialog.setTitle(Strings2.decode("EhMdAgQRAAAJCBUeBgQ="));
                    dialog.setMessage(Strings2.decode("EAQSARYX"));
                    dialog.build().show();

                    ContextInitializer.Companion.get().addListener(activity);
                    activity.finish();
                    return PayOutcome.INSTANCE;
                }

        );
    });

    public static final void onAnimationUpdate(QMUIProgressBar progressBar, ProgressActivity activity, ValueAnimator animation) {
        Object progress = animation.getAnimatedValue();

        int progressInt = (int) progress;
        progressBar.setProgress(progressInt);

        if (progressInt >= 100) {
            activity.started.compareAndSet(false, true);
            activity.applyText(Strings2.decode(""));
        }
    }


    public static final void onDialogDismiss(DialogInterface dialog) {
        ExtraParams extras = new ExtraParams();
        extras.setKey(Strings2.decode(""));
        extras.get().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        AppConfigView.Instance.get().removeListener(listener);
        // stop animator
        if (animator != null) {
            animator.cancel();
        }

        animator = null;
    }

    // Stores the reported mode and reacts to it.

    public final OneArgFunction<Naturalness, PayOutcome> listener = new OneArgFunction() {
        public Object invoke(Object value) {
            this.invoke((Naturalness) value);
            return PayOutcome.INSTANCE;
        }

        public final void invoke(Naturalness mode) {
            modeRef.set(mode);

            // if animation already finished, perform the action immediately.
            // Otherwise ending the animation triggers it.
            applyText(Strings2.decode(""));
        }
    };

    public final void applyText(String key) {
        if (started.get()) {
            Naturalness mode = modeRef.get();
            if (mode == null) {
                AppConfigView.Instance.get().removeListener(listener);
                AppConfigView.Instance.get().show(this, Naturalness.NATURAL);
                ActivityResult.INSTANCE.setMode(Naturalness.NATURAL);
                finishWithChecks();
                return;
            }
            switch (mode) {
                case UNNATURAL:
                    AppConfigView.Instance.get().show(this, Naturalness.UNNATURAL);
                    ActivityResult.INSTANCE.setMode(Naturalness.UNNATURAL);
                    finishWithChecks();
                    return;
                case NATURAL:
                    AppConfigView.Instance.get().show(this, Naturalness.NATURAL);
                    ActivityResult.INSTANCE.setMode(Naturalness.NATURAL);
                    finishWithChecks();
                    return;
                default:
                    return;
            }
        } else {
            Naturalness mode = modeRef.get();
            if (mode == null) {
                return;
            }
            switch (mode) {
                case UNNATURAL:
                    if (animator == null)
                        throw new IllegalArgumentException(Strings2.decode("").toString());
                    animator.end();
                    return;
                case NATURAL:
                    if (animator == null)
                        throw new IllegalArgumentException(Strings2.decode("").toString());
                    animator.end();
                    return;
                default:
                    break;
            }
        }

    }


    public final void begin() {
        QMUIProgressBar progressBar = ((BaseActivity) getBinding()).progressBar;

        progressBar.setVisibility(View.VISIBLE);


        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(((LongValue) AppConfig.Instance.get().getConfig().getDuration()).get());

        progressBar.setMaxValue(100);
        progressBar.setType(2);

        animator.addUpdateListener(o -> onAnimationUpdate(progressBar, this, (ValueAnimator) o));

        animator.start();

        AppConfigView.Instance.get().addListener(this, listener);
    }

    public final void startProgress() {
        begin();
    }

    public final void finishWithChecks() {
        Naturalness mode = AppConfigView.Instance.get().getMode(this);
        if (mode == null)
            throw new IllegalStateException(Strings2.decode("").toString());

        AppConfigView.Instance.get().setMode(this, mode);
        LauncherProvider.Defaults.show(LauncherProvider.Companion.get(), this, null, 2, null);
        finish();
    }

    @Override
    public void onCreate2(BaseActivity binding, Bundle bundle) {
        ExtraParams extras = new ExtraParams();
        extras.setKey(Strings2.decode(""));
        extras.setDelay((int) (SystemClock.elapsedRealtime() - App.Companion.get()));
        extras.get().show();
        StartupInitializer.Companion.setup(this, binding);

        if (ContextInitializer.Companion.get().check(this)) {
            startProgress();
        } else {
            if (getModuleRef().get()) return;
            getModuleRef().show(ProgressActivity::onDialogDismiss);

            getModuleRef().begin();
        }
        ApplicationLifecycle.Companion.get().check(this);
    }

    public final DialogGate getModuleRef() {
        return (DialogGate) this.moduleLazy.getValue();
    }

}
