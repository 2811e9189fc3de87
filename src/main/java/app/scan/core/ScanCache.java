/*
 * Global scan state shared across threads: fourteen concurrent queues of FileEntry, one map from
 * Long keys to entry lists, and seven String-to-Integer maps, all static. Concurrent collections
 * let threads add and drain without outside locks. clearAll is an instance method but acts only on
 * static fields, so any instance resets the same shared state, and browserPackage survives it.
 */
package app.scan.core;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ScanCache {

  public static final ScanCache instance = new ScanCache();

  public static final ConcurrentLinkedQueue<FileEntry> queue1 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue2 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue3 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue4 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue5 = new ConcurrentLinkedQueue<>();

  /**
   * queue6 and queue7 are not final, so clearAll empties whichever queue they point to at the
   * moment it runs.
   */
  public static ConcurrentLinkedQueue<FileEntry> queue6 = new ConcurrentLinkedQueue<>();

  public static ConcurrentLinkedQueue<FileEntry> queue7 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue8 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue9 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue10 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue11 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue12 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue13 = new ConcurrentLinkedQueue<>();

  public static final ConcurrentLinkedQueue<FileEntry> queue14 = new ConcurrentLinkedQueue<>();

  /**
   * The map itself is concurrent but its ArrayList values are not, so edits to one list from
   * several threads need their own locking.
   */
  public static ConcurrentHashMap<Long, ArrayList<FileEntry>> map1 = new ConcurrentHashMap<>();

  public static ConcurrentHashMap<String, Integer> map3 = new ConcurrentHashMap<>();

  public static ConcurrentHashMap<String, Integer> map2 = new ConcurrentHashMap<>();

  public static ConcurrentHashMap<String, Integer> map4 = new ConcurrentHashMap<>();

  public static ConcurrentHashMap<String, Integer> map6 = new ConcurrentHashMap<>();

  public static ConcurrentHashMap<String, Integer> map5 = new ConcurrentHashMap<>();

  public static ConcurrentHashMap<String, Integer> map7 = new ConcurrentHashMap<>();

  /** Image paths already queued by the image reader (large or small queue). */
  public static ConcurrentHashMap<String, Integer> map8 = new ConcurrentHashMap<>();

  /** Label of the UC browser, looked up once for all UC download entries. */
  public static String browserPackage;

  /**
   * Empties each collection one after another, not atomically; an entry added by another thread
   * during the sweep may remain. browserPackage is not reset.
   */
  public final void clearAll() {
    queue1.clear();
    queue2.clear();
    queue3.clear();
    queue4.clear();
    queue5.clear();
    queue6.clear();
    queue7.clear();
    queue8.clear();
    queue9.clear();
    queue10.clear();
    queue11.clear();
    queue12.clear();
    queue13.clear();
    queue14.clear();
    map1.clear();
    map3.clear();
    map2.clear();
    map4.clear();
    map6.clear();
    map5.clear();
    map7.clear();
    map8.clear();
  }
}
