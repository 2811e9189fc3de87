/*
 * Pairs an atomic started flag, initially false, with a mutable coroutine Job reference.
 */
package app.job;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

public final class LeveledDir {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public Job job;
}
