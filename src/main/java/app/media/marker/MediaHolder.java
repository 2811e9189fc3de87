/*
 * An empty final class with no members, so it can't be extended.
 */
package app.media.marker;

public final class MediaHolder {
}
