package app.params;

import android.os.Bundle;

import app.crash.util.StringDecoder;
import tracking.client.core.EventBuilders;
import app.tracking.core.builder.EventBuilder;

/**
 * An abstract class for {@link TrackedEvent} implementations.
 *
 * <p>Sends a fixed bundle under the code returned by {@link #getCode()}.
 */
public abstract class AppConfig2 implements TrackedEvent {

  public static final EventBuilder eventBuilder;
  public final Bundle args;

  static {
    StringDecoder.decode("");
    StringDecoder.decode("");
    eventBuilder = EventBuilders.create(StringDecoder.decode(""));
  }

  public AppConfig2(Bundle args) {
    this.args = args;
  }

  @Override
  public final void run() {
    getTag();
    int code = getCode();

    eventBuilder.dispatchWithExtras(code, args);
  }

  /** Returns the tag associated with the event. */
  public abstract String getTag();

  /** Returns the code the event is sent under. */
  public abstract int getCode();
}
