/*
 * Adds no members; constructing one runs DeviceInfo's supplier registration and marks it an
 * AppConfigView.
 */
package app.battery;

public final class MarkedBase extends DeviceInfo implements AppConfigView {
}
