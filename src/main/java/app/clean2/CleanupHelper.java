/*
 * Final class with no members, so it holds no state or behavior.
 */
package app.clean2;

public final class CleanupHelper {
}
