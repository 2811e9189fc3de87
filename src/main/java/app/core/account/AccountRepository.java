package app.core.account;

/**
 * Account switch read through AppEnv.isAccountEnabled().
 */
public final class AccountRepository {

    private AccountRepository() {
    }

    /**
     * Nothing in this build turns account features on, so the switch answers off.
     */
    public static boolean isEnabled() {
        return false;
    }
}
