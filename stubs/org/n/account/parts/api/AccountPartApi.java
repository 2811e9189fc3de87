// Stand-in for the account SDK's part API (private, not served): the data-service type that
// app.account.store.AccountStore keeps; the app calls none of its members.
package org.n.account.parts.api;

public interface AccountPartApi {
}
