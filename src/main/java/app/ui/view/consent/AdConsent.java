/*
 * Refreshes paid-rights state from VipRepository on a background thread, at most once every eight
 * hours unless forced. It writes the result into the shared FeatureFlags and BaseTaskChecker
 * singletons and then launches ActivityNavigator with the resulting enabled flag.
 */
package app.ui.view.consent;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.core.AppEnv;
import bolts.Task;

import app.device.info.Position;
import trade.battery.matrices.paidguide.data.VipRepository;
import app.bridge.services.ActivityNavigator;
import app.iap.core.feature.settings.FeatureFlags;
import app.iap.core.feature.store.BaseTaskChecker;
import app.crash.util.StringDecoder;

public final class AdConsent {
    public static final AdConsent INSTANCE = new AdConsent();

    /**
     * Status 1 grants rights only when z is true, and status 2 revokes them. A null result, any
     * other status, or status 1 with z false leaves the flags unchanged. An exception is printed
     * and swallowed, and the last-check time is then left as it was.
     */
    public static final Unit fetchConsent(boolean z) {
        try {
            Position rules = VipRepository.INSTANCE.fetchRights();
            if (rules != null && rules.status == 1 && z) {
                // expiry more than ten years ahead
                if (rules.expireTime - System.currentTimeMillis() > 315360000000L) {
                    FeatureFlags.INSTANCE.setPermanent(true);
                }
                BaseTaskChecker.INSTANCE.setExpireTime(rules.expireTime);
                FeatureFlags.INSTANCE.setEnabled(true);
            } else if (rules != null && rules.status == 2) {
                FeatureFlags.INSTANCE.setEnabled(false);
                BaseTaskChecker.INSTANCE.setExpireTime(0L);
                BaseTaskChecker.INSTANCE.setStatusType(rules.status);
            }
            BaseTaskChecker.INSTANCE.setLastCheckTime(System.currentTimeMillis());
            ActivityNavigator navigator = ActivityNavigator.LOOKUP.get();
            Context context = AppEnv.getContext2();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            navigator.launch(context, FeatureFlags.INSTANCE.getEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public final void request(boolean z) {
        if (!z) {
            long j = BaseTaskChecker.INSTANCE.getLastCheckTime();
            // unless forced, check at most once every eight hours
            if (System.currentTimeMillis() - j < 28800000L) {
                return;
            }
        }
        // z is passed through, so only a forced request can grant status-1 rights.
        Task.callInBackground(() -> fetchConsent(z));
    }
}
