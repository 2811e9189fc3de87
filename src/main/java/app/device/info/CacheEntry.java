package app.device.info;

/**
 * The backend's answer to an order update: result tells whether it was accepted.
 */
public final class CacheEntry {
    public final String userCode;
    public final boolean result;
    public final long expiresIn;
    public final String authorization;

    public CacheEntry(String userCode, boolean result, long expiresIn, String authorization) {
        this.userCode = userCode;
        this.result = result;
        this.expiresIn = expiresIn;
        this.authorization = authorization;
    }
}
