/*
 * Single action an event performs when sent; AppConfig2 implements it.
 */
package app.params;

public interface TrackedEvent {

  void run();
}
