/*
 * Holds a one-element array of shape ids and a start index of 0 into it.
 */
package app.startup3;

public final class CacheStore {
    public static final int[] SHAPE_IDS = new int[]{2130903371};
    public static final int START_INDEX = 0;
}
