/*
 * Public contract for the stored event record: read-only getters plus an abstract Builder, with
 * builder() returning AutoSeldeLixEventDetailModel.Builder.
 */
package seldelix.event;

import com.google.auto.value.AutoValue;

import java.util.Map;

/**
 * Public face of AutoSeldeLixEventDetailModel. Which fields are required is enforced in that
 * builder.
 */
@AutoValue
public abstract class SeldeLixEventDetailModel {

  /**
   * Returns a fresh builder on each call. Every required setter must be called before build, or
   * build throws IllegalStateException.
   */
  public static Builder builder() {
    return new AutoSeldeLixEventDetailModel.Builder();
  }

  abstract public Long getCreatedAt();

  abstract public String getEventType();

  abstract public String getInsertId();

  abstract public boolean isBackgroundEvent();

  abstract public String getName();

  abstract public String getPlatform();

  abstract public String getProjectId();

  abstract public Map<String, Object> getProperties();

  abstract public int getSdkBuild();

  abstract public String getSdkVersion();

  abstract public String getSessionId();

  abstract public String getUserId();

  abstract public String getUserUuid();

  /**
   * Setters return the builder for chaining. The required ones throw NullPointerException on null,
   * while setUserId and setProperties accept null.
   */
  public abstract static class Builder {

    public abstract SeldeLixEventDetailModel build();

    public abstract Builder setCreatedAt(Long createdAt);

    public abstract Builder setEventType(String eventType);

    public abstract Builder setInsertId(String insertID);

    public abstract Builder setBackgroundEvent(boolean isBackgroundEvent);

    public abstract Builder setName(String name);

    public abstract Builder setPlatform(String platform);

    public abstract Builder setProjectId(String projectID);

    public abstract Builder setProperties(Map<String, Object> properties);

    /**
     * Takes a primitive, so it cannot be null; any value marks the build number as set.
     */
    public abstract Builder setSdkBuild(int SDKBuild);

    public abstract Builder setSdkVersion(String SDKVersion);

    public abstract Builder setSessionId(String sessionID);

    public abstract Builder setUserId(String userId);

    public abstract Builder setUserUuid(String userUUID);
  }
}
