/*
 * Read-only view shared by the event types: name, user id and two flags.
 */
package seldelix.event;

public interface SeldeLixBaseEvent {
  boolean isAutoCollectedEvent();

  String getUserId();

  String getEventName();

  boolean isBackgroundEvent();
}
