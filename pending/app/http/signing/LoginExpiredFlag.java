package app.http.signing;

import shared.state.ExpSchema;

public final class LoginExpiredFlag extends ExpSchema<Boolean> {
    public static final LoginExpiredFlag INSTANCE = new LoginExpiredFlag();
}
