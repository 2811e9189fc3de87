/*
 * Carries one boxed timeout; the constructor overwrites the zero initializer, so null can be
 * stored.
 */
package app.ui.dialog.config;

public final class TimeoutConfig {
    public Long timeout = 0L;

    public TimeoutConfig(Long timeout) {
        this.timeout = timeout;
    }

    public final Long getTimeout() {
        return this.timeout;
    }

}
