/*
 * Chain-of-responsibility base for permission-flow events, where every callback is passed on
 * unchanged to the next handler. Subclasses override only the events they need and call super to
 * keep the chain going. A null next ends the chain quietly.
 */
package app.access.permission.handler;

import android.app.Activity;

/**
 * 责任链：每个调用都转交给下一个处理者
 */
public class AccountRepository {
    public AccountRepository next;
    /**
     * Builds the last handler of a chain.
     */
    public AccountRepository() {
        this(null);
    }

    /**
     * @param next 责任链中的下一个处理者，可为 null
     */
    public AccountRepository(AccountRepository next) {
        this.next = next;
    }

   
    public void check(String permission, boolean result) {
        if (null != next) next.check(permission, result);
    }

  
    public void request(String permission) {
        if (null != next) next.request(permission);
    }

   
    public void onResult(boolean result, String... permissions) {
        if (null != next) next.onResult(result, permissions);
    }

   
    public void onShow(Activity activity, String permission) {
        if (null != next) next.onShow(activity, permission);
    }
}
