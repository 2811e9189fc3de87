/*
 * Exposes an AppEntry through one getter for whatever class implements it.
 */
package app.ui2;

public interface GateHost {
    AppEntry getEntry();
}
