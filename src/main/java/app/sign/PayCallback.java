/*
 * Callback contract for a payment: onResult receives a status string, and onError signals failure
 * without detail.
 */
package app.sign;

public interface PayCallback {
    void onResult(String status);

    void onError();
}
