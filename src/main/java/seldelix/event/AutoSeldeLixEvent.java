/*
 * Holds the values of one analytics event, as returned by SeldeLixEvent.Builder.build: an event
 * name, auto-collected and background flags, an optional user id and a property map. Equality and
 * hashing cover all five values, so two events built from the same inputs match.
 */
package seldelix.event;

import java.util.Map;

/**
 * Immutable value behind SeldeLixEvent; eventName is the only field that must be non-null, while
 * userId and properties may be null.
 */
final class AutoSeldeLixEvent extends SeldeLixEvent{

  private final String eventName;
  private final boolean autoCollectedEvent;
  private final boolean backgroundEvent;
  private final String userId;
  private final Map<String, Object> properties;

  AutoSeldeLixEvent(String eventName, boolean autoCollectedEvent, boolean backgroundEvent,
      String userId, Map<String, Object> properties) {
    // equals and hashCode call methods on eventName without a null check, so a null name is
    // rejected here rather than failing there.
    if (eventName == null) {
      throw new NullPointerException("Null eventName");
    }
    this.eventName = eventName;
    this.autoCollectedEvent = autoCollectedEvent;
    this.backgroundEvent = backgroundEvent;
    this.userId = userId;
    // The map is stored as given; SeldeLixEvent.Builder passes in a fresh HashMap copy, so later
    // puts on that builder do not reach this event.
    this.properties = properties;
  }

  @Override
  public boolean isAutoCollectedEvent() {
    return autoCollectedEvent;
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public String getEventName() {
    return eventName;
  }

  @Override
  public boolean isBackgroundEvent() {
    return backgroundEvent;
  }

  /**
   * Accepts any SeldeLixEvent, not just this class, so equality follows the getters. Null userId
   * and properties are equal only to null.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof SeldeLixEvent) {
      SeldeLixEvent that = (SeldeLixEvent) obj;
      return (this.eventName.equals(that.getEventName()))
           && (this.autoCollectedEvent == that.isAutoCollectedEvent())
           && (this.backgroundEvent == that.isBackgroundEvent())
           && ((this.userId == null) ? (that.getUserId() == null) : this.userId.equals(that.getUserId()))
           && ((this.properties == null) ? (that.getProperties() == null) : this.properties.equals(that.getProperties()));
    }
    return false;
  }

  @Override
  public Map<String, Object> getProperties() {
    return properties;
  }

  @Override
  public int hashCode() {
    // Multiplies by the prime 1000003 and then xors in each field. Booleans map to 1231 and 1237
    // as Boolean.hashCode does, and a null userId or properties adds 0, which keeps the hash
    // consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= eventName.hashCode();
    h$ *= 1000003;
    h$ ^= autoCollectedEvent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= backgroundEvent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (userId == null) ? 0 : userId.hashCode();
    h$ *= 1000003;
    h$ ^= (properties == null) ? 0 : properties.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SeldeLixEvent{"
        + "eventName=" + eventName + ", "
        + "autoCollectedEvent=" + autoCollectedEvent + ", "
        + "backGroundEvent=" + backgroundEvent + ", "
        + "userId=" + userId + ", "
        + "properties=" + properties
        + "}";
  }
}
