/*
 * Provides one static object meant as a shared monitor for synchronized blocks.
 */
package app.scan.core;

public class LockHolder {

  public static Object lock = new Object();
}
