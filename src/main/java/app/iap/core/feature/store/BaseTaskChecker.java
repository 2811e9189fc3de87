package app.iap.core.feature.store;

/**
 * The last VIP rights check of this run: when it ran, the rights' expiry and status type.
 */
public final class BaseTaskChecker {
    public static final BaseTaskChecker INSTANCE = new BaseTaskChecker();

    private volatile long lastCheckTime;
    private volatile long expireTime;
    private volatile int statusType;

    public final long getLastCheckTime() {
        return lastCheckTime;
    }

    public final void setLastCheckTime(long time) {
        this.lastCheckTime = time;
    }

    public final void setExpireTime(long time) {
        this.expireTime = time;
    }

    public final void setStatusType(int type) {
        this.statusType = type;
    }
}
