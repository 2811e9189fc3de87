package app.battery;

/**
 * No members; it is a DeviceInfo subclass implementing BaseTaskChecker.
 */
public final class CollectionHelper extends DeviceInfo implements BaseTaskChecker {
}
