package app.iap.core.feature.settings;

/**
 * The VIP rights flags of this run: whether rights are active and whether they never expire.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private volatile boolean enabled;
    private volatile boolean permanent;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }
}
