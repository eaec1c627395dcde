/*
 * A fixed event that reports the name first_app_open, is marked as a background event, is not
 * auto-collected and has no user id.
 */
package seldelix.event;

public class FirstAppOpenEvent implements SeldeLixBaseEvent {
  private String storedValue;

  public String getStoredValue() {
    return storedValue;
  }

  @Override
  public boolean isAutoCollectedEvent() {
    return false;
  }

  @Override
  public String getUserId() {
    return null;
  }

  @Override
  public String getEventName() {
    return "first_app_open";
  }

  @Override
  public boolean isBackgroundEvent() {
    return true;
  }
}
