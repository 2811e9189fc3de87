package app.cache9;

import java.io.File;

public final class TempFileHolder {
    public final CacheEntry entry;
    public final File file;

    public TempFileHolder(CacheEntry entry) {
        this.entry = entry;
        // Sibling of the entry's file in the same directory, named with the entry name plus
        // current millis, e.g. "cfg.12345".
        this.file = new File(entry.file().getParentFile(), entry.name + "." + System.currentTimeMillis());
    }
}
