package app.access.permission.handler.settings;

public final class AccountRepository {
    public static final int RESOURCE_ID;
    static {
        // Set in a static block, so callers read it at runtime rather than inlining it.
        RESOURCE_ID = 2131165817;
    }
}
