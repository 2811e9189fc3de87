package app.cache9;

/**
 * What started an update check (SyncThrottle.TaskEvent.mode).
 */
public final class UpdateTrigger {
    /** The user asked for an app update check. */
    public static final int MANUAL_CHECK_APP_UPDATE = 1;

    private UpdateTrigger() {
    }
}
