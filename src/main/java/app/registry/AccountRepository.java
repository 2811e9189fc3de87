/*
 * Holds a singleton instance and one process-wide, thread-safe queue of FileEntry objects, both
 * shared through static fields.
 */
package app.registry;

import app.scan.core.FileEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class AccountRepository {
    public static final AccountRepository INSTANCE = new AccountRepository();
    public static final ConcurrentLinkedQueue<FileEntry> queue = new ConcurrentLinkedQueue<>();

}
