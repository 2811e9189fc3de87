package app.ui.page;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.concurrent.locks.Lock;

import app.bridge.services.Launcher;
import u92eu924u93e.u936u930u947u94du924.u936u930u947u94du924.u924u936u941u94du92eu937u924u941u941.u937u937u93eu92eu94du947u936u924u930.KeyedValue;
import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleListener implements PrivacyAwareLifecycle {
    public LifecycleListener() {
    }

    @Override
    public void onBaseContextAttached(@NonNull Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public void onCreate(@NonNull Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(@NonNull Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(@NonNull Application application, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(@NonNull Application application, @NonNull Naturalness naturalness, boolean isMainProcess) {
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isMainProcess);
    }

    // Registers AppLauncher as the Launcher service.
    @Override
    public Function1<KeyedValue, Unit> provideServiceRegistrant() {
        return new Function1<KeyedValue, Unit>() {
            public final void shared(final KeyedValue shared) {
                final AppLauncher value = AppLauncher.INSTANCE;
                if (null == value) {
                    return;
                }
                Lock lock = shared.getLock();
                lock.lock();
                try {
                    KeyedValue.Companion.getMap().put(Launcher.class, value);
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public Unit invoke(KeyedValue keyedValue) {
                shared(keyedValue);
                return Unit.INSTANCE;
            }
        };
    }
}
