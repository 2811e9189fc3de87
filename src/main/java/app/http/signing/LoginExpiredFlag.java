/*
 * Single app-wide LiveData flag that send sets to true on server code 44007.
 */
package app.http.signing;

import androidx.lifecycle.MutableLiveData;

public final class LoginExpiredFlag extends MutableLiveData<Boolean> {
    public static final LoginExpiredFlag INSTANCE = new LoginExpiredFlag();
}
