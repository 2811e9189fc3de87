/*
 * Marks ResultConverter implementations, such as MediaCacheBuilder, under one shared type.
 */
package app.media.cache;

import app.factory.ResultConverter;

public interface ScanProcessor extends ResultConverter {
}
