/*
 * Builds generic named events with an optional user id, flags and typed properties, and hands them
 * out as AutoSeldeLixEvent values. The Builder collects everything in mutable fields, and build
 * freezes a copy.
 */
package seldelix.event;

import com.google.auto.value.AutoValue;
import com.seldelix.entity.keys.SeldeLixPredefinedEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public face of AutoSeldeLixEvent; instances come only from Builder.build.
 */
@AutoValue
public abstract class SeldeLixEvent implements SeldeLixBaseEvent {

  public static Builder builder() {
    return new Builder();
  }

  @Override
  abstract public boolean isAutoCollectedEvent();

  @Override
  abstract public String getUserId();

  @Override
  abstract public String getEventName();

  @Override
  abstract public boolean isBackgroundEvent();

  abstract public Map<String, Object> getProperties();

  public static class Builder {

    private String eventName;
    /**
     * Both flags default to false when their setters are never called.
     */
    private boolean autoCollectedEvent = false;
    private boolean backgroundEvent = false;
    private String userId;
    /**
     * Accumulates across put calls; a repeated key keeps only the last value.
     */
    private HashMap<String, Object> properties = new HashMap<>();

    public SeldeLixEvent build() {
      String missing = "";
      // The event name is the only required value. setEventName accepts null, so a missing or null
      // name surfaces here as IllegalStateException.
      if (this.eventName == null) {
        missing += " eventName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Copying the map keeps each built event apart from the builder, so the builder can be
      // reused or changed without affecting events already built.
      return new AutoSeldeLixEvent(
          this.eventName,
          this.autoCollectedEvent,
          this.backgroundEvent,
          this.userId,
          new HashMap<>(this.properties));
    }

    public Builder setAutoCollectedEvent(boolean autoCollectedEvent) {
      this.autoCollectedEvent = autoCollectedEvent;
      return this;
    }

    public Builder setBackgroundEvent(boolean backgroundEvent) {
      this.backgroundEvent = backgroundEvent;
      return this;
    }

    public Builder setPredefinedEvent(SeldeLixPredefinedEvents seldeLixPredefinedEvents) {
      // Sets the name from the enum's key; whichever of this and setEventName runs last wins.
      this.eventName = seldeLixPredefinedEvents.getKey();
      return this;
    }

    public Builder setEventName(String eventName)
    {
      this.eventName = eventName;
      return this;
    }
    public Builder putIntProperty(String key, int value) {
      properties.put(key, value);
      return this;
    }

    public Builder putStringProperty(String key, String value) {
      properties.put(key, value);
      return this;
    }

    public Builder putListProperty( String key,List<String> value) {
      properties.put(key, value);
      return this;
    }

    public Builder putBooleanProperty( String key, boolean value) {
      properties.put(key, value);
      return this;
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }
}
