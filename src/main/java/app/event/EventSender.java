/*
 * Contract for sending one event, given an int code and a string payload.
 */
package app.event;

public interface EventSender {
  void sendEvent(int event, String data);
}
