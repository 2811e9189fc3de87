/*
 * Holds five static, unbounded, non-blocking concurrent FIFO queues of FileEntry objects that are
 * reachable from any thread through class-level fields. The firstQueue to fourthQueue names refer
 * to the same objects as first to fourth.
 */
package app.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.scan.core.FileEntry;

/**
 * Shared thread-safe queues of file entries.
 */
public final class EventQueues {
    /**
     * The instance carries no state of its own, since every queue is static.
     */
    public static final EventQueues INSTANCE = new EventQueues();
    public static final ConcurrentLinkedQueue<FileEntry> first = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> second = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> third = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> fourth = new ConcurrentLinkedQueue<>();
    /**
     * Only this fifth queue has a single name.
     */
    public static final ConcurrentLinkedQueue<FileEntry> fifthQueue = new ConcurrentLinkedQueue<>();
    /** The media pass and its forwarder name the first four queues so. */
    public static final ConcurrentLinkedQueue<FileEntry> firstQueue = first;
    /**
     * An alias is the same object, not a copy, so polling secondQueue drains second.
     */
    public static final ConcurrentLinkedQueue<FileEntry> secondQueue = second;
    public static final ConcurrentLinkedQueue<FileEntry> thirdQueue = third;
    public static final ConcurrentLinkedQueue<FileEntry> fourthQueue = fourth;

}
