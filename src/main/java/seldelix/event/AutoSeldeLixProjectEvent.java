/*
 * Binds a base event to the project it belongs to and to an event type from SeldeLixEventTypes.
 * The Builder requires all three values, and SeldeLixProjectEvent.create is a one-call path
 * through it. The constructor is private, so build is the only way to get an instance.
 */
package seldelix.event;

import com.seldelix.entity.keys.SeldeLixEventTypes;

final class AutoSeldeLixProjectEvent extends SeldeLixProjectEvent {

  private final SeldeLixBaseEvent seldeLixBaseEvent;
  private final String projectId;
  private final SeldeLixEventTypes eventType;

  @Override
  public SeldeLixEventTypes getEventType() {
    return eventType;
  }

  @Override
  public SeldeLixBaseEvent getSeldeLixBaseEvent() {
    return seldeLixBaseEvent;
  }

  @Override
  public String getProjectId() {
    return projectId;
  }

  /**
   * Matches any SeldeLixProjectEvent. The base event is compared by its own equals, so the result
   * depends on how that event type defines equality.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof SeldeLixProjectEvent) {
      SeldeLixProjectEvent that = (SeldeLixProjectEvent) obj;
      return ((this.seldeLixBaseEvent.equals(that.getSeldeLixBaseEvent()))
          && (this.projectId.equals(that.getProjectId()))
          && (this.eventType.equals(that.getEventType())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the same multiply-then-xor scheme to the three fields equals compares. For base
    // event types that do not override hashCode, such as FirstAppOpenEvent and UserProfile, this
    // uses identity hashing, so two wrappers match only when they hold the same base event
    // instance.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= seldeLixBaseEvent.hashCode();
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    h$ ^= eventType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SeldeLixProjectEvent{"
        + "seldeLixBaseEvent=" + seldeLixBaseEvent + ", "
        + "projectID=" + projectId + ", "
        + "eventType=" + eventType
        + "}";
  }

  /**
   * Performs no checks; Builder.build has already rejected any null.
   */
  private AutoSeldeLixProjectEvent(SeldeLixBaseEvent seldeLixBaseEvent, String projectId, SeldeLixEventTypes eventType) {
    this.seldeLixBaseEvent = seldeLixBaseEvent;
    this.projectId = projectId;
    this.eventType = eventType;
  }

  static final class Builder extends SeldeLixProjectEvent.Builder {
    private SeldeLixBaseEvent seldeLixBaseEvent;
    private String projectId;
    private SeldeLixEventTypes eventType;

    Builder() {
    }

    @Override
    public SeldeLixProjectEvent build() {
      // Collects every unset field into one message. For example, setting only projectId gives
      // 'Missing required properties: seldeLixBaseEvent eventType'.
      String missing = "";
      if (this.seldeLixBaseEvent == null) {
        missing += " seldeLixBaseEvent";
      }
      if (this.projectId == null) {
        missing += " projectID";
      }
      if (this.eventType == null) {
        missing += " eventType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoSeldeLixProjectEvent(
          this.seldeLixBaseEvent,
          this.projectId,
              this.eventType);
    }

    /**
     * Each setter rejects null at once, so build sees null only for a setter that was never
     * called.
     */
    @Override
    public SeldeLixProjectEvent.Builder setEventType(SeldeLixEventTypes eventType) {
      if (eventType == null) {
        throw new NullPointerException("Null eventType");
      }
      this.eventType = eventType;
      return this;
    }

    @Override
    public SeldeLixProjectEvent.Builder setSeldeLixBaseEvent(SeldeLixBaseEvent seldeLixBaseEvent) {
      if (seldeLixBaseEvent == null) {
        throw new NullPointerException("Null seldeLixBaseEvent");
      }
      this.seldeLixBaseEvent = seldeLixBaseEvent;
      return this;
    }

    @Override
    public SeldeLixProjectEvent.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectID");
      }
      this.projectId = projectId;
      return this;
    }
  }

}
