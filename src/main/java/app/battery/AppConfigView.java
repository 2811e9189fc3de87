/*
 * Empty marker interface with no members; MarkedBase implements it.
 */
package app.battery;

public interface AppConfigView {
}
