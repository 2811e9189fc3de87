/*
 * Adds no members; constructing one runs DeviceInfo's supplier registration and marks it a
 * CacheStore.
 */
package app.battery;

public final class HttpClient extends DeviceInfo implements CacheStore {
}
