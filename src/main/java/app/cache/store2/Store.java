package app.cache.store2;

/**
 * The store AppEnv.getStore() hands out; no store is registered in this build.
 */
public interface Store {
}
