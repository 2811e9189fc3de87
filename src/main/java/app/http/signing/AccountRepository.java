/*
 * Provides a null check that throws IllegalArgumentException carrying the caller's message.
 */
package app.http.signing;

public class AccountRepository {

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
