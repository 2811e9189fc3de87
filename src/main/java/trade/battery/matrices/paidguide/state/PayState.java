package trade.battery.matrices.paidguide.state;

/**
 * The pay part's state: whether the VIP rights must be loaded again after a purchase.
 */
public final class PayState {
    public static boolean authRequired;

    public static void setAuthRequired(boolean required) {
        authRequired = required;
    }
}
