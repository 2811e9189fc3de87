/*
 * Guards work with an exclusive, non-blocking lock on a file named md5 inside the fileName
 * directory. The constructor creates the file if needed and opens a truncating stream; tryLock
 * locks that stream's channel. release unlocks, closes and deletes the file. If setup fails, file
 * or channel stays null, so tryLock returns false.
 */
package app.image.cache2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import app.io.util.IoUtils;
import base.io.common.util.PathUtils;

public final class FileLocker {

    public File file;
    public FileOutputStream outputStream;

    public FileChannel channel;

    public FileLock lock;

    public FileLocker(Context context, String fileName, String md5) {
        try {
            file = new File(fileName, md5);
            if(!file.exists()) {
                PathUtils.createParents(file);
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file, false);
            channel = outputStream.getChannel();
        } catch (Throwable e) {
            // without a channel tryLock() returns false
        }

    }

    public final synchronized boolean tryLock() {
        if(file == null) {
            return false;
        } else if(lock != null && lock.isValid()) {
            return true;
        } else if(channel == null) {
            return false;
        } else {
            try {
                // Returns null when another process holds the lock; an overlapping lock in this
                // JVM throws, and that is caught below.
                lock = this.channel.tryLock();
                if(lock != null) {
                    return true;
                }
            } catch (Throwable e) {
                // treated as not locked
            }

            return false;
        }
    }

    public final void close() {
        // Closing the channel also releases any lock on it, so tryLock checks isValid and not only
        // lock != null.
        if(channel != null) {
            IoUtils.closeAll(channel);
            channel = null;
        }

        if(outputStream != null) {
            IoUtils.closeQuietly(outputStream);
            outputStream = null;
        }
    }

    public final synchronized void release() {
        unlock();
        close();
        if(file != null && file.exists()) {
            file.delete();
        }

        // With file null, later tryLock calls return false, so a released locker cannot lock
        // again.
        file = null;
    }

    public final void unlock() {
        if(lock != null) {
            try {
                lock.release();
                lock = null;
            } catch (Throwable e) {
                // keeps the lock reference
            }
        }

    }
}
