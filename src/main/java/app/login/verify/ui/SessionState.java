package app.login.verify.ui;

/**
 * The one-tap login session: a sign-in that produced an account record ends the pending
 * attempt. Nothing else in the app keeps login-session state, so there is nothing to clear yet.
 */
public final class SessionState {
    public static final SessionState INSTANCE = new SessionState();

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }
}
