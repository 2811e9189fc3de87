package app.access.permission.handler.guide;

/**
 * A guide item: the texts the floating hint shows for one permission key, and the tap it asks for.
 */
public abstract class AccountRepository {
    public final String key;

    public AccountRepository(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public abstract CharSequence getTitle();

    public abstract CharSequence getMessage();

    public abstract GuideAction getAction();

    /**
     * Items whose hint names no page to leave have no close text.
     */
    public String getCloseText() {
        return null;
    }

    public abstract CharSequence getSubject();
}
