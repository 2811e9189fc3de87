package domain;

/**
 * The registrable domain of a host name (its last two labels), which AddressCache keys its
 * addresses by.
 */
public final class PayOutcome {
    public final String host;

    public PayOutcome(String host) {
        this.host = host;
    }

    public static PayOutcome lookup(String host) {
        return new PayOutcome(host);
    }

    public String resolve() {
        int last = host.lastIndexOf('.');
        int start = last > 0 ? host.lastIndexOf('.', last - 1) : -1;
        return host.substring(start + 1);
    }
}
