/*
 * Empty marker interface with no members; HttpClient implements it.
 */
package app.battery;

public interface CacheStore {
}
