/*
 * Public contract for an event tied to a project and an event type.
 */
package seldelix.event;

import com.google.auto.value.AutoValue;
import com.seldelix.entity.keys.SeldeLixEventTypes;

@AutoValue
public abstract class SeldeLixProjectEvent {

  /**
   * Each call returns a new, empty builder.
   */
  public static Builder builder() {
    return new AutoSeldeLixProjectEvent.Builder();
  }
  /**
   * Shortcut for the builder. A null argument fails in the matching setter with
   * NullPointerException before build runs, so build never sees a missing value.
   */
  public static SeldeLixProjectEvent create(String projectId,
      SeldeLixBaseEvent seldeLixBaseEvent, SeldeLixEventTypes seldeLixEventTypes) {
    return SeldeLixProjectEvent.builder()
          .setSeldeLixBaseEvent(seldeLixBaseEvent).setProjectId(projectId)
        .setEventType(seldeLixEventTypes).build();
  }

  abstract public SeldeLixEventTypes getEventType();

  abstract public SeldeLixBaseEvent getSeldeLixBaseEvent();

  abstract public String getProjectId();

  public abstract static class Builder {

    public abstract SeldeLixProjectEvent build();

    public abstract Builder setEventType(SeldeLixEventTypes eventType);

    public abstract Builder setSeldeLixBaseEvent(SeldeLixBaseEvent growth);

    public abstract Builder setProjectId(String projectId);
  }
}
