/*
 * Holds one process-wide AccountPartApi that can be set only once.
 */
package app.account.store;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.crash.util.StringDecoder;

public class AccountStore {
    public static final AtomicReference<AccountPartApi> api = new AtomicReference<>();

    public static void setApi(AccountPartApi accountPartApi) { //  验证账户数据服务实例全局单例
        // compareAndSet from null lets the first caller win, and any later call throws
        // AssertionError, even one that passes the same instance.
        if (!AccountStore.api.compareAndSet(null, accountPartApi)) {
            throw new AssertionError(StringDecoder.decode(""));
        }
    }
}
