package app.cache9;

/**
 * One config value: its key and text.
 */
public final class DeviceInfo {
    public final String key;
    public final String value;

    public DeviceInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
