package app.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.batch.BatchUploader2;

/** Housekeeping of the analytics queues' batch files (debug builds run it at the hub's start). */
public class FileCacheManager {
    private static final long MAX_AGE = 7L * 24 * 60 * 60 * 1000;
    private static final int MAX_FILES = 100;

    /** Drops batch files older than a week. */
    public static void cleanExpired() {
        long now = System.currentTimeMillis();
        for (BatchUploader2 queue : BatchUploader2.all()) {
            for (File file : queue.batches()) {
                if (now - file.lastModified() > MAX_AGE) {
                    file.delete();
                }
            }
        }
    }

    /** Keeps the newest batch files of each queue. */
    public static void trimCache() {
        for (BatchUploader2 queue : BatchUploader2.all()) {
            File[] files = queue.batches();
            for (int i = 0; i < files.length - MAX_FILES; i++) {
                files[i].delete();
            }
        }
    }

    /** Joins each queue's batch files into its oldest one. */
    public static void mergeCacheFiles() {
        for (BatchUploader2 queue : BatchUploader2.all()) {
            File[] files = queue.batches();
            if (files.length < 2) {
                continue;
            }
            try {
                List<String> lines = new ArrayList<>();
                for (File file : files) {
                    lines.addAll(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
                }
                Files.write(files[0].toPath(), lines, StandardCharsets.UTF_8);
                for (int i = 1; i < files.length; i++) {
                    files[i].delete();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /** Writes every queue's waiting records to its batch files. */
    public static void flushAll() {
        for (BatchUploader2 queue : BatchUploader2.all()) {
            queue.writeBatch();
        }
    }
}
