/*
 * Holds only a Companion instance and carries no paths or state.
 */
package app.cleaner.scan;

public final class PathHolder {

    public static final Companion INSTANCE = new Companion();

    /**
     * 伴生
     */
    public static final class Companion {
  }
}
