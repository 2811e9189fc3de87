package app.battery;

// The marker type CollectionHelper carries; no member is called on it.
public interface BaseTaskChecker {
}
