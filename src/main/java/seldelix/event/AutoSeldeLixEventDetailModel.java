/*
 * Immutable record of one event with its project and session context: identifiers, the event name
 * and type, a background flag, an optional user id and properties, platform and SDK details, an
 * insert id and a creation time. Instances are made only through the nested Builder, whose build
 * checks that every required value is present before it calls the private constructor. Because of
 * that check, equals and hashCode can dereference every field except userId and properties without
 * null tests.
 */
package seldelix.event;

import java.util.Map;

/**
 * Package-private; code outside the package sees it only as SeldeLixEventDetailModel, through
 * SeldeLixEventDetailModel.builder.
 */
final class AutoSeldeLixEventDetailModel extends SeldeLixEventDetailModel {

  private final String projectId;
  private final String userUuid;
  private final String name;
  private final String eventType;
  private final boolean backgroundEvent;
  private final String userId;
  private final Map<String, Object> properties;
  private final String platform;
  private final String sdkVersion;
  /**
   * Stored as a primitive int; the builder uses a boxed Integer only to tell an unset value apart
   * from 0.
   */
  private final int sdkBuild;
  private final String insertId;
  private final String sessionId;
  /**
   * A boxed Long, so equals compares it with equals, since == on boxed values would compare
   * references.
   */
  private final Long createdAt;

  @Override
  public Long getCreatedAt() {
    return createdAt;
  }

  @Override
  public String getEventType() {
    return eventType;
  }

  @Override
  public String getInsertId() {
    return insertId;
  }

  @Override
  public boolean isBackgroundEvent() {
    return backgroundEvent;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof SeldeLixEventDetailModel) {
      SeldeLixEventDetailModel that = (SeldeLixEventDetailModel) obj;
      // Required fields are compared directly because build guarantees they are non-null; only
      // userId and properties, which build leaves optional, need the null-aware form. The argument
      // may be any SeldeLixEventDetailModel, so its getters are read, not its fields.
      return this.projectId.equals(that.getProjectId())
          && this.userUuid.equals(that.getUserUuid())
          && this.name.equals(that.getName())
          && this.eventType.equals(that.getEventType())
          && this.backgroundEvent == that.isBackgroundEvent()
          && ((this.userId == null) ? (that.getUserId() == null) : this.userId
              .equals(that.getUserId()))
          && ((this.properties == null) ? (that.getProperties() == null) : this.properties
              .equals(that.getProperties()))
          && this.platform.equals(that.getPlatform())
          && this.sdkVersion.equals(that.getSdkVersion())
          && this.sdkBuild == that.getSdkBuild()
          && this.insertId.equals(that.getInsertId())
          && this.sessionId.equals(that.getSessionId())
          && this.createdAt.equals(that.getCreatedAt());
    }
    return false;
  }

  @Override
  public String getName() {
    return name;

  }

  @Override
  public String getPlatform() {
    return platform;
  }

  @Override
  public String getProjectId() {
    return projectId;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-then-xor scheme over the fields, in the order equals checks them.
    // sdkBuild is an int and is mixed in as is, and a null userId or properties contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    h$ ^= userUuid.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= eventType.hashCode();
    h$ *= 1000003;
    h$ ^= backgroundEvent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (userId == null) ? 0 : userId.hashCode();
    h$ *= 1000003;
    h$ ^= (properties == null) ? 0 : properties.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= sdkBuild;
    h$ *= 1000003;
    h$ ^= insertId.hashCode();
    h$ *= 1000003;
    h$ ^= sessionId.hashCode();
    h$ *= 1000003;
    h$ ^= createdAt.hashCode();
    return h$;
  }

  @Override
  public Map<String, Object> getProperties() {
    return properties;
  }

  @Override
  public int getSdkBuild() {
    return sdkBuild;
  }

  @Override
  public String getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

  @Override
  public String getUserId() {
    return this.userId;
  }

  @Override
  public String getUserUuid() {
    return userUuid;
  }

  @Override
  public String toString() {
    return "SeldeLixEventDetailModel{"
        + "projectID=" + projectId + ", "
        + "userUUID=" + userUuid + ", "
        + "name=" + name + ", "
        + "eventType=" + eventType + ", "
        + "isBackgroundEvent=" + backgroundEvent + ", "
        + "userId=" + userId + ", "
        + "properties=" + properties + ", "
        + "platform=" + platform + ", "
        + "SDKVersion=" + sdkVersion + ", "
        + "SDKBuild=" + sdkBuild + ", "
        + "insertID=" + insertId + ", "
        + "sessionID=" + sessionId + ", "
        + "createdAt=" + createdAt
        + "}";
  }

  /**
   * Private, so the only way to create an instance is Builder.build, which does all the null
   * checks; the constructor itself checks nothing.
   */
  private AutoSeldeLixEventDetailModel(String projectId, String userUuid, String name,
      String eventType, boolean backgroundEvent, String userId,
      Map<String, Object> properties, String platform, String sdkVersion,
      int sdkBuild, String insertId, String sessionId, Long createdAt){
    this.projectId = projectId;
    this.userUuid = userUuid;
    this.name = name;
    this.eventType = eventType;
    this.backgroundEvent = backgroundEvent;
    this.userId = userId;
    this.properties = properties;
    this.platform = platform;
    this.sdkVersion = sdkVersion;
    this.sdkBuild = sdkBuild;
    this.insertId = insertId;
    this.sessionId = sessionId;
    this.createdAt = createdAt;

  }

  /**
   * Mutable collector for the thirteen values. The fields are boxed or reference types so that
   * null means not yet set, which lets build list each missing one.
   */
  static final class Builder extends SeldeLixEventDetailModel.Builder {
    private String projectId;
    private String userUuid;
    private String name;
    private String eventType;
    private Boolean backgroundEvent;
    private String userId;
    private Map<String, Object> properties;
    private String platform;
    private String sdkVersion;
    private Integer sdkBuild;
    private String insertId;
    private String sessionId;
    private Long createdAt;

    Builder() {
    }

    @Override
    public SeldeLixEventDetailModel build() {
      // Each unset required field appends its label, so one exception names all of them. For
      // example, a builder with only name and eventType set fails with 'Missing required
      // properties: projectID userUUID isBackgroundEvent platform SDKVersion SDKBuild insertID
      // sessionID createdAt'. userId and properties are not checked and may stay null.
      String missing = "";
      if (this.projectId == null) {
        missing += " projectID";
      }
      if (this.userUuid == null) {
        missing += " userUUID";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.eventType == null) {
        missing += " eventType";
      }
      if (this.backgroundEvent == null) {
        missing += " isBackgroundEvent";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (this.sdkVersion == null) {
        missing += " SDKVersion";
      }
      if (this.sdkBuild == null) {
        missing += " SDKBuild";
      }
      if (this.insertId == null) {
        missing += " insertID";
      }
      if (this.sessionId == null) {
        missing += " sessionID";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed backgroundEvent and sdkBuild unbox here; the checks above ensure neither is null
      // at this point.
      return new AutoSeldeLixEventDetailModel(
          this.projectId,
          this.userUuid,
          this.name,
          this.eventType,
          this.backgroundEvent,
          this.userId,
          this.properties,
          this.platform,
          this.sdkVersion,
          this.sdkBuild,
          this.insertId,
          this.sessionId,
          this.createdAt);
    }

    @Override
    public SeldeLixEventDetailModel.Builder setCreatedAt(Long createdAt) {
      // Required setters throw NullPointerException at once on null, so a null never reaches
      // build; calling a setter again replaces the earlier value.
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setEventType(String eventType) {
      if (eventType == null) {
        throw new NullPointerException("Null eventType");
      }
      this.eventType = eventType;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setInsertId(String insertId) {
      if (insertId == null) {
        throw new NullPointerException("Null insertID");
      }
      this.insertId = insertId;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setBackgroundEvent(boolean backgroundEvent) {
      // The primitive argument is autoboxed, so once this is called the missing check in build
      // passes, even for false.
      this.backgroundEvent = backgroundEvent;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setPlatform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectID");
      }
      this.projectId = projectId;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setProperties(Map<String, Object> properties) {
      // No null check, because properties is optional. The map reference is kept as passed, not
      // copied.
      this.properties = properties;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setSdkBuild(int sdkBuild) {
      // Autoboxed like backgroundEvent; any int, including 0 or a negative value, counts as set.
      this.sdkBuild = sdkBuild;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setSdkVersion(String sdkVersion) {
      if (sdkVersion == null) {
        throw new NullPointerException("Null SDKVersion");
      }
      this.sdkVersion = sdkVersion;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setSessionId(String sessionId) {
      if (sessionId == null) {
        throw new NullPointerException("Null sessionID");
      }
      this.sessionId = sessionId;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setUserId(String userId) {
      // userId is optional, so null is accepted and clears any earlier value.
      this.userId = userId;
      return this;
    }

    @Override
    public SeldeLixEventDetailModel.Builder setUserUuid(String userUuid) {
      if (userUuid == null) {
        throw new NullPointerException("Null userUUID");
      }
      this.userUuid = userUuid;
      return this;


      }
    }
  }
