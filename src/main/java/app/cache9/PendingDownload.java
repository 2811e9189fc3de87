package app.cache9;

import java.util.Properties;

import app.crash.util.StringDecoder;

/**
 * A signed entry queued for download, with its properties (the download address among them).
 */
public final class PendingDownload {
    public final CacheEntry entry;
    public final Properties properties;

    public PendingDownload(CacheEntry entry, Properties properties) {
        this.entry = entry;
        this.properties = properties;
    }

    public String getUrl() {
        return properties.getProperty(StringDecoder.decode(""));
    }
}
