/*
 * Starts power monitoring at app initialization and gives PowerMonitor a provider that builds its
 * config from feature flag values plus a fixed timeout.
 */
package app.sdk.core.monitoring.startup;

import android.app.Application;

import app.power.PowerMonitor;
import monitoring.power.tasks.MonitorConfig;
import monitoring.power.tasks.MonitorConfigProvider;

import app.bridge.services.FeatureFlags;
import app.ui.helpers.AppInitializer;

public final class AccountRepository extends AppInitializer {
  public static final AccountRepository INSTANCE = new AccountRepository();

  @Override
  public void onInitialize(Application app) {
    PowerMonitor.Companion.start(app, new MonitorConfigProvider() {
      @Override
      public MonitorConfig createConfig() {
        MonitorConfig.Builder builder = new MonitorConfig.Builder();
        // 900000 ms = 15 minutes; mask 4 leaves the third argument at its default.
        MonitorConfig.Builder.setSchedule$default(builder,
            900000L, FeatureFlags.LOOKUP.get().getRetryWindow(), 0, 4, null);
        // Priority and retry window are read from FeatureFlags.LOOKUP on every createConfig call
        // rather than once at start.
        builder.setPriority(
            FeatureFlags.LOOKUP.get().getPriority());
        builder.setTimeout(30000);
        return builder.build();
      }
    });
  }
}
