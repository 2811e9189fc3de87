/*
 * An IOException subtype adding no fields, built only through the default constructor.
 */
package app.metrics;

import java.io.IOException;

public class IoFailure extends IOException {
}
