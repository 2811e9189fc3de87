/*
 * Supplies an api AccountRepository exposing junk groups and a size.
 */
package app.clean.junk.api;

public interface LeveledDir {
    AccountRepository getRepository();
}
