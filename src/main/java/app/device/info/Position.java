package app.device.info;

/**
 * VIP rights from the backend: status 1 = paid, with the time the rights expire.
 */
public final class Position {
    public final int status;
    public final long expireTime;

    public Position(int status, long expireTime) {
        this.status = status;
        this.expireTime = expireTime;
    }
}
