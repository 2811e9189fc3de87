package entry.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that is reached by name (the manifest, a class name in a string or by reflection),
 * so that it is kept as it is.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApplicationEntryMarker {
}
