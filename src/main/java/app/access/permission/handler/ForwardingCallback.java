package app.access.permission.handler;

/**
 * A link of the permission callback chain that passes each call on to the next.
 */
public class ForwardingCallback extends AccountRepository {
    public ForwardingCallback() {
        super();
    }

    public ForwardingCallback(AccountRepository next) {
        super(next);
    }
}
