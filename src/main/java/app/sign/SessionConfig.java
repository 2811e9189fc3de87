package app.sign;

/**
 * The app-to-app pay request in flight: its app id, client key, and the secret its signature uses.
 */
public final class SessionConfig {
    public static final SessionConfig instance = new SessionConfig();

    public String appId;

    public String clientKey;

    public String secret;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }
}
