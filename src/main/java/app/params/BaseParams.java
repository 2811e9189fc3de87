package app.params;

import android.os.Bundle;

/**
 * An abstract helper class used to build {@link AppConfig2} objects.
 */
public abstract class BaseParams {

  /**
   * Returns a {@link TrackedEvent} carrying the bundle that {@link #buildBundle()} returns at
   * the time of this call.
   */
  public final TrackedEvent build() {
    final Bundle extras = buildBundle();
    return new AppConfig2(extras) {
      @Override
      public String getTag() {
        return BaseParams.this.getTag();
      }

      @Override
      public int getCode() {
        return BaseParams.this.getCode();
      }
    };
  }

  /** Callers send an event as {@code report().send()}: the event {@link #build()} makes, run. */
  public final Report report() {
    final TrackedEvent event = build();
    return event::run;
  }

  /** The unlock menu's share row sends its event as {@code getBuilder().build()}. */
  public final Report getBuilder() {
    return report();
  }

  public interface Report {
    void send();

    default void build() {
      send();
    }

    default void start() {
      send();
    }

    default void load() {
      send();
    }

    default void get() {
      send();
    }
  }

  public abstract String getTag();

  public abstract int getCode();

  public abstract Bundle buildBundle();

}
